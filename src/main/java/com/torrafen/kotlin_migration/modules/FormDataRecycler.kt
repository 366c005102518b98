/*
 * Pairs optional respondent and question lists in one mutable holder.
 */
package com.torrafen.kotlin_migration.modules

data class FormDataRecycler(
    var respondents: List<RespondentsItem>?=null,
    var questions: List<QuestionsItem>?=null
)
