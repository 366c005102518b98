/*
 * Fetches a form's data on the IO dispatcher and publishes it through formsResponse, which
 * QuestionsFragment observes: first a loading state, then a success with the body or an error with
 * a fixed message.
 */
package com.torrafen.kotlin_migration.views.ui.questions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torrafen.kotlin_migration.modules.PostFormID
import com.torrafen.kotlin_migration.modules.Resource
import com.torrafen.kotlin_migration.modules.ResponseForms
import com.torrafen.kotlin_migration.repository.AnalyzeFormsRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuestionsViewModel : ViewModel() {
    private val analyzeFormsRepository = AnalyzeFormsRepository()

    private val _formsResponse = MutableLiveData<Resource<ResponseForms>>()
    val formsResponse: LiveData<Resource<ResponseForms>> get() = _formsResponse

    private val _text = MutableLiveData<String>().apply {
        value = "This is Questions Fragment"
    }
    val text: LiveData<String> = _text

    /**
     * Runs in viewModelScope, so the request is cancelled when the ViewModel is cleared; a second
     * call starts another request whose results land in the same LiveData.
     */
    fun getFormsResponse(postFormID: PostFormID, authHeader: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _formsResponse.postValue(Resource.loading(null))
            try {
                val response = analyzeFormsRepository.getFormsResponse(postFormID, authHeader)

                if (response.isSuccessful) {
                    // body() may be null even on success, and the fragment's observer ignores a
                    // SUCCESS that has null data.
                    _formsResponse.postValue(Resource.success(response.body()))
                } else {
                    // A non-2xx status and a thrown exception end in the same error state with
                    // null data.
                    _formsResponse.postValue(Resource.error("Something went wrong", null))
                }
            } catch (e: Exception) {
                _formsResponse.postValue(Resource.error("Something went wrong", null))
            }
        }
    }
}
