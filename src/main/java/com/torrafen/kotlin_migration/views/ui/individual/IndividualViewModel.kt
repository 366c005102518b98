/*
 * Fetches form responses and deletes them through a repository that it creates itself. Each async
 * method launches on the IO dispatcher inside viewModelScope. It posts a loading Resource first,
 * then either a success Resource with the response body or an error Resource with a fixed message.
 * Views observe read-only LiveData that wraps private mutable holders, and a Call-returning
 * variant lets callers run the fetch themselves.
 */
package com.torrafen.kotlin_migration.views.ui.individual

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torrafen.kotlin_migration.modules.DeleteResponseBody
import com.torrafen.kotlin_migration.modules.DeleteResponseFormResponse
import com.torrafen.kotlin_migration.modules.PostFormID
import com.torrafen.kotlin_migration.modules.Resource
import com.torrafen.kotlin_migration.modules.ResponseForms
import com.torrafen.kotlin_migration.repository.AnalyzeFormsRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import retrofit2.Call

class IndividualViewModel : ViewModel() {

    private val analyzeFormsRepository = AnalyzeFormsRepository()
    private val _formsResponse = MutableLiveData<Resource<ResponseForms>>()
    val formsResponse: LiveData<Resource<ResponseForms>>
        get() = _formsResponse

    private val _text = MutableLiveData<String>().apply {
        value = "This is Individual Fragment"
    }
    val text: LiveData<String> = _text

    private val _deleteResponse = MutableLiveData<Resource<DeleteResponseFormResponse>>()
    val deleteResponse : LiveData<Resource<DeleteResponseFormResponse>> get() = _deleteResponse

    fun getFormsResponse(
        postFormID: PostFormID,
        authHeader: String
    ){
        // Runs on IO within viewModelScope, so the work is cancelled once the ViewModel is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            // Uses postValue because this runs off the main thread; if success follows quickly,
            // observers may see only the last posted value.
            _formsResponse.postValue(Resource.loading(null))
            try {
                val response = analyzeFormsRepository.getFormsResponse(postFormID, authHeader)
                // isSuccessful covers HTTP codes 200 to 299; a 404, for example, takes the error
                // branch, and a successful body may still be null.
                if (response.isSuccessful){
                    _formsResponse.postValue(Resource.success(response.body()))
                }else{
                    _formsResponse.postValue(Resource.error("Something went wrong", null))
                }
            }catch (e: Exception){
                // Any thrown exception yields the same error as an HTTP failure, so observers
                // cannot tell them apart.
                _formsResponse.postValue(Resource.error("Something went wrong", null))
            }
        }
    }

    fun getFormsResponseCall(
        postFormID: PostFormID,
        authHeader: String
    ) : Call<ResponseForms>{
        // Returns the repository's Call directly with no LiveData updates; the caller decides how
        // and on which thread to run it.
        return analyzeFormsRepository.getFormsResponseCall(postFormID, authHeader)
    }

    fun deleteFormResponse(deleteResponseBody: DeleteResponseBody, authHeader : String){
        // Follows the same loading, success and error sequence as the fetch, reported on
        // deleteResponse.
        viewModelScope.launch(Dispatchers.IO){
            _deleteResponse.postValue(Resource.loading(null))
            try {
                val response = analyzeFormsRepository.deleteFormsResponse(deleteResponseBody, authHeader)
                if (response.isSuccessful){
                    _deleteResponse.postValue(Resource.success(response.body()))
                }else{
                    _deleteResponse.postValue(Resource.error("Something went wrong", null))
                }
            }catch (e: Exception){
                _deleteResponse.postValue(Resource.error("Something went wrong", null))
            }
        }
    }
}
