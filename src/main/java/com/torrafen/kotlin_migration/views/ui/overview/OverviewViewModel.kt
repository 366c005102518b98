/*
 * Runs the overview screen's form and delete requests on the IO dispatcher and publishes each
 * outcome as LiveData of Resource. Form data goes to one stream, and both delete overloads share a
 * second one. Each request posts a loading state first, then either a success carrying the
 * response body or an error with a fixed message. getFormsResponseCall instead returns a Retrofit
 * Call that has not been run, for the caller to execute.
 */
package com.torrafen.kotlin_migration.views.ui.overview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torrafen.kotlin_migration.modules.DeleteMultipleResponsesBody
import com.torrafen.kotlin_migration.modules.DeleteResponseBody
import com.torrafen.kotlin_migration.modules.DeleteResponseFormResponse
import com.torrafen.kotlin_migration.modules.PostFormID
import com.torrafen.kotlin_migration.modules.Resource
import com.torrafen.kotlin_migration.modules.ResponseForms
import com.torrafen.kotlin_migration.repository.AnalyzeFormsRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call

class OverviewViewModel : ViewModel() {
    private val analyzeFormsRepository = AnalyzeFormsRepository()

    private val _formsResponse = MutableLiveData<Resource<ResponseForms>>()
    /**
     * Read-only view of _formsResponse; each request shows up here as loading followed by one
     * success or error.
     */
    val formsResponse: LiveData<Resource<ResponseForms>> get() = _formsResponse

    private val _deleteResponse = MutableLiveData<Resource<DeleteResponseFormResponse>>()
    /**
     * Both deleteFormResponse overloads post here, so an observer cannot tell which delete
     * produced a given state.
     */
    val deleteResponse: LiveData<Resource<DeleteResponseFormResponse>> get() = _deleteResponse


    fun getFormsResponse(postFormID: PostFormID, authHeader: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this coroutine runs off the main thread; values posted
            // before the main thread handles them are merged, so a fast request can skip the
            // loading state for observers.
            _formsResponse.postValue(Resource.loading(null))
            try {
                val response = analyzeFormsRepository.getFormsResponse(postFormID, authHeader)
                if (response.isSuccessful) {
                    // response.body() can be null even for a successful status, so the success
                    // state may carry null data.
                    _formsResponse.postValue(Resource.success(response.body()))
                } else {
                    // A non-2xx status here and a thrown exception below end in the same error
                    // state with null data.
                    _formsResponse.postValue(Resource.error("Something went wrong", null))
                }
            } catch (e: Exception) {
                _formsResponse.postValue(Resource.error("Something went wrong", null))
            }
        }
    }

    /**
     * The returned Call has not been executed, so the caller must execute or enqueue it, and
     * nothing is posted to formsResponse.
     */
    fun getFormsResponseCall(postFormID: PostFormID, authHeader: String): Call<ResponseForms> {
        return analyzeFormsRepository.getFormsResponseCall(postFormID, authHeader)
    }

    /**
     * Deletes one response; the loading, success or error states go to deleteResponse.
     */
    fun deleteFormResponse(deleteResponseBody: DeleteResponseBody, authHeader: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _deleteResponse.postValue(Resource.loading(null))
            try {
                val response = analyzeFormsRepository.deleteFormsResponse(deleteResponseBody, authHeader)
                if (response.isSuccessful) {
                    _deleteResponse.postValue(Resource.success(response.body()))
                } else {
                    _deleteResponse.postValue(Resource.error("Something went wrong", null))
                }
            } catch (e: Exception) {
                _deleteResponse.postValue(Resource.error("Something went wrong", null))
            }
        }
    }

    /**
     * Overload taking a body for several responses, with the same state sequence as the single
     * delete.
     */
    fun deleteFormResponse(deleteMultipleResponsesBody: DeleteMultipleResponsesBody, authHeader: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _deleteResponse.postValue(Resource.loading(null))
            try {
                val response = analyzeFormsRepository.deleteFormsResponse(deleteMultipleResponsesBody, authHeader)
                if (response.isSuccessful) {
                    _deleteResponse.postValue(Resource.success(response.body()))
                } else {
                    _deleteResponse.postValue(Resource.error("Something went wrong", null))
                }
            } catch (e: Exception) {
                _deleteResponse.postValue(Resource.error("Something went wrong", null))
            }
        }
    }
}
