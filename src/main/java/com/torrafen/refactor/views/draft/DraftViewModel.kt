/*
 * Merges the user's form drafts and quiz drafts into one list that the screen observes, and
 * deletes drafts by id. Deleting only calls the repository, so the list changes only when the
 * flows collected in getAllDrafts emit again.
 */
package com.torrafen.refactor.views.draft

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrafen.refactor.repository.DraftRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * Backs DraftActivity: the user's form and quiz drafts as one list (form drafts first), kept in
 * step with Realm, and their deletion.
 */
@HiltViewModel
class DraftViewModel @Inject constructor(
    private val draftRepository: DraftRepository
) : ViewModel() {

    private val _draftList = MutableLiveData<List<Any>>()
    val draftList: LiveData<List<Any>>
        get() = _draftList

    fun getAllDrafts(userId: String) {
        // Each call starts another collector that runs until the ViewModel is cleared, so calling
        // it twice leaves two collectors writing the same LiveData.
        viewModelScope.launch {
            // combine waits until both flows have emitted once, then pairs the latest of each. For
            // example, 2 forms and 3 quizzes give a list of 5 with the forms at indices 0 and 1.
            draftRepository.getAllFormDraftLocally(userId)
                .combine(draftRepository.getAllQuizDraftLocally(userId)) { forms, quizzes ->
                    forms + quizzes
                }.collect { _draftList.value = it }
        }
    }

    fun deleteFormDraft(ids: List<String>) {
        viewModelScope.launch { draftRepository.deleteFormsLocally(ids) }
    }

    fun deleteQuizDraft(ids: List<String>) {
        viewModelScope.launch { draftRepository.deleteQuizLocally(ids) }
    }
}
