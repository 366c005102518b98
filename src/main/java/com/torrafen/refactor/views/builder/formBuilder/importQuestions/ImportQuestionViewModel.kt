/*
 * Loads a user's locally stored forms, fetches a single form from the server, and runs a paged
 * question search for an import screen. Each result is published through LiveData, and server
 * calls post Loading first and then Success or Error. The search relies on shared paging state:
 * callers set pageIndex, call searchQuestionData, and read loadMore to decide whether to request
 * the next page.
 */
package com.torrafen.refactor.views.builder.formBuilder.importQuestions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.apiResponse.SearchQuestionResponse
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.repository.FormRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

import retrofit2.Response

@HiltViewModel
class ImportQuestionViewModel @Inject constructor(private val formRepository: FormRepository):ViewModel() {

    /**
     * Set on each successful search response and read by callers before requesting another page.
     */
    var loadMore: Boolean = false
    /**
     * Page 0 replaces the accumulated list; any other value appends to it.
     */
    var pageIndex: Int = 0
    private var limit = 20
    /**
     * Stays null until a page-0 response carries a list, so a later page arriving first adds
     * nothing and Success holds null.
     */
    private var questionsItemList: MutableList<Questions>? = null

    private val _formListFromLocal = MutableLiveData<java.util.ArrayList<Form>>()
    val formListFromLocal: LiveData<java.util.ArrayList<Form>> = _formListFromLocal

    private val _formFromServer = MutableLiveData<Resource<Form>>()
    val formFromServer: LiveData<Resource<Form>> = _formFromServer

    private val _questionFromServer = MutableLiveData<Resource<List<Questions>>>()
    val questionFromServer: LiveData<Resource<List<Questions>>> = _questionFromServer


    fun getAllFormsFromLocal(userId: String) {
        viewModelScope.launch {
            // Every emission of the flow replaces the posted list, and each call starts another
            // collector.
            formRepository.getAllFormsLocally(userId).collect {
                _formListFromLocal.value = it
            }
        }
    }

    fun getFormById(formId: String) {
        _formFromServer.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val response = formRepository.getSpecificForm(formId)
                if (response.isSuccessful) {
                    // A successful response with no body is still reported as an Error.
                    response.body()?.let {
                        _formFromServer.postValue(Resource.Success(it))
                    } ?: _formFromServer.postValue(Resource.Error("SERVER ERROR"))
                } else {
                    _formFromServer.postValue(Resource.Error(response.message()))
                }
            } catch (e: Exception) {
                _formFromServer.postValue(Resource.Error(e.message ?: "ERROR"))
            }
        }
    }

    fun searchQuestionData(searchText: String) {
        _questionFromServer.postValue(Resource.Loading())
        // The body captures pageIndex when the call is made, but the append-or-replace choice
        // below reads pageIndex when the response arrives.
        val jsonObject = JSONObject()
        jsonObject.put("page_index", pageIndex)
        jsonObject.put("limit", limit)
        jsonObject.put("search_text", searchText)
        val requestBody: RequestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaType())

        viewModelScope.launch {
            try {
                val response: Response<SearchQuestionResponse> =
                    formRepository.searchQuestionData(requestBody)
                if (response.isSuccessful) {
                    // Only a page shorter than the limit ends paging; a missing list keeps it on
                    loadMore = response.body()?.questionsData?.size?.let { it >= limit } ?: true
                    if (pageIndex == 0) {
                        response.body()?.questionsData?.let {
                            questionsItemList = it.toMutableList()
                        }
                    } else {
                        response.body()?.questionsData?.let {
                            questionsItemList?.addAll(it)
                        }
                    }
                    // A copy is posted, so later appends don't change a list that observers
                    // already hold.
                    _questionFromServer.postValue(Resource.Success(questionsItemList?.toList()))
                } else {
                    // Uses the raw error body text rather than the HTTP status message.
                    _questionFromServer.postValue(Resource.Error(response.errorBody()?.string() ?: "ERROR"))
                }
            } catch (e: Exception) {
                _questionFromServer.postValue(Resource.Error(e.message ?: "ERROR"))
            }
        }
    }
}
