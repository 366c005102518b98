package com.torrafen.refactor.models.utilsModels

import com.torrafen.refactor.models.dbmodels.Form

/**
 * The dashboard's forms split by favourite: favoriteList and othersList together make allList.
 */
data class FilteredList(
    val favoriteList: ArrayList<Form>,
    val othersList: ArrayList<Form>,
    val allList: ArrayList<Form>,
)
