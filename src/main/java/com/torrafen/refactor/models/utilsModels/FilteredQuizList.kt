package com.torrafen.refactor.models.utilsModels

import com.torrafen.refactor.models.dbmodels.Quiz

/**
 * The dashboard's quizzes split by favourite: favoriteList and othersList together make allList.
 */
data class FilteredQuizList(
    val favoriteList: ArrayList<Quiz>,
    val othersList: ArrayList<Quiz>,
    val allList: ArrayList<Quiz>,
)
