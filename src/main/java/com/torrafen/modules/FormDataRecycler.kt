/*
 * Pairs a respondents list with a questions list; both start as null.
 */
package com.torrafen.modules

data class FormDataRecycler(
    var respondents: MutableList<RespondentsItem>? = null,
    var questions: MutableList<QuestionsItem>? = null
)
