/*
 * Backs a storage-management screen. It lists locally stored forms that use storage and clears
 * local form storage. Through FormRepository it also downloads or deletes form responses and
 * per-respondent files, and pages through a form's responses. Each request method posts Loading to
 * its own LiveData, then runs the repository call in an IO coroutine and posts either Success with
 * the body or Error with the error body or exception message. The paging fields and responseList
 * are shared by getResponsesByPage, which appends each filtered page, and
 * deleteAwsFilesByRespondent, which removes entries from the same list and republishes it.
 */
package com.torrafen.refactor.views.dashboard.others.storage.form

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.apiResponse.GetResponseBody
import com.torrafen.refactor.models.apiResponse.ResultBoolean
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.dbmodels.Response
import com.torrafen.refactor.repository.FormRepository
import com.torrafen.refactor.utils.ExtensionUtils.getNonNull
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every database and network call goes through the injected formRepository, and results reach the
 * screen only through the LiveData pairs below.
 */
@HiltViewModel
class ManageStorageViewModel @Inject constructor(private val formRepository: FormRepository) :
    ViewModel() {


    /**
     * Each result has a private MutableLiveData written with postValue from background coroutines
     * and a read-only LiveData view for observers. The same pattern is repeated for every result
     * below.
     */
    private val _formLiveData = MutableLiveData<Resource<List<Form>>>()
    val formLiveData: LiveData<Resource<List<Form>>> = _formLiveData


    private val _downloadResponseForForms = MutableLiveData<Resource<ResponseBody>>()
    val downloadResponseForForms: LiveData<Resource<ResponseBody>> =
        _downloadResponseForForms

    private val _deleteResponseForForms = MutableLiveData<Resource<ResultBoolean>>()
    val deleteResponseForForms: LiveData<Resource<ResultBoolean>> = _deleteResponseForForms


    private val _form: MutableLiveData<Resource<Form>> = MutableLiveData()
    val form: LiveData<Resource<Form>> = _form

    private val _downloadResponseByQuesIds = MutableLiveData<Resource<ResponseBody>>()
    val downloadResponseByQuesIds: LiveData<Resource<ResponseBody>> =
        _downloadResponseByQuesIds

    private val _deleteResponseByQuestionIds = MutableLiveData<Resource<ResultBoolean>>()
    val deleteResponseByQuestionIds: LiveData<Resource<ResultBoolean>> =
        _deleteResponseByQuestionIds

    private val _responseByPage: MutableLiveData<Resource<List<Response>>> = MutableLiveData()
    val responseByPage: LiveData<Resource<List<Response>>> = _responseByPage

    /**
     * Set from the server's responseCount on each successful page and read by the end-of-pages
     * check in getResponsesByPage. It starts at 0, so that check is skipped until a page has
     * loaded.
     */
    var totalResponseCount: Int = 0

    /**
     * Zero-based page index sent as pageIndex. It only advances after a successful page, so a
     * failed page is requested again with the same index on the next call.
     */
    private var currentPage: Int = 0
    /**
     * Holds the last page request. While it is active, further getResponsesByPage calls return at
     * once, so the same page is never fetched twice or appended out of order.
     */
    private var pageJob: Job? = null
    /**
     * Rows asked for per page. With 120 responses in total, pages 0, 1 and 2 are fetched, and the
     * next call stops because 3 × 50 = 150 ≥ 120.
     */
    private var limit: Int = 50
    /**
     * Accumulates the filtered responses of every loaded page. It is touched only inside
     * synchronized blocks because IO coroutines update it, and it is published as a toList copy so
     * observers never hold the mutable list.
     */
    private val responseList = mutableListOf<Response>()

    private val _downloadAwsFilesByRespondent = MutableLiveData<Resource<ResponseBody>>()
    val downloadAwsFilesByRespondent: LiveData<Resource<ResponseBody>> =
        _downloadAwsFilesByRespondent

    private val _deleteAwsFilesByRespondent = MutableLiveData<Resource<ResultBoolean>>()
    val deleteAwsFilesByRespondent: LiveData<Resource<ResultBoolean>> =
        _deleteAwsFilesByRespondent


    /**
     * Runs on the IO dispatcher and posts no result, so the caller gets no completion or error
     * signal.
     */
    fun clearFormStorageLocally(formIds: ArrayList<String>) {
        viewModelScope.launch(context = Dispatchers.IO) {
            formRepository.clearFormStorageLocally(formIds)

        }
    }

    /**
     * Single-id variant of clearFormStorageLocally, also with no result posted.
     */
    fun clearFormStorageLocallyByFormId(formIds: String) {
        viewModelScope.launch(context = Dispatchers.IO) {
            formRepository.clearFormStorageLocallyByFormId(formIds)

        }
    }


    /**
     * Loading is posted before the coroutine starts. The collect keeps running and posts a freshly
     * filtered and sorted list for each emission of the repository flow until viewModelScope is
     * cancelled or an exception ends it.
     */
    fun getAllFormsLocally(userId: String) {
        _formLiveData.postValue(Resource.Loading())
        viewModelScope.launch(context = Dispatchers.IO) {
            try {
                formRepository.getAllFormsLocally(userId).collect { forms ->
                    // Only forms that use storage, most recently edited first
                    val sortedList =
                        forms.filter { it.storageUsed != null && it.storageUsed != 0L }
                            .sortedByDescending {
                                it.dateEdited
                            }
                    _formLiveData.postValue(Resource.Success(sortedList))

                }

            } catch (ex: Exception) {
                // A null exception message becomes the string "null" through toString, and the
                // same holds for every error path in this class.
                _formLiveData.postValue(Resource.Error(ex.message.toString()))
            }


        }
    }

    /**
     * Gson turns the ids into a JSON array string, which JSONArray parses back, so ["a","b"] is
     * sent as {"form_ids":["a","b"]}.
     */
    fun downloadFormResponsesByFormIds(selectedIds: ArrayList<String>) {
        val jsonObject = JSONObject()
        jsonObject.put("form_ids", JSONArray(Gson().toJson(selectedIds)))
        val requestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaType())
        _downloadResponseForForms.postValue(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = formRepository.downloadFormResponsesByFormIds(requestBody)
                // Success needs both a 2xx status and a non-null body. Otherwise the error body
                // text is posted, or "null" when there is none.
                if (response.isSuccessful && response.body() != null) {
                    _downloadResponseForForms.postValue(
                        Resource.Success(
                            response.body()
                        )
                    )
                } else {
                    _downloadResponseForForms.postValue(
                        Resource.Error(
                            response.errorBody()?.string().toString()
                        )
                    )
                }


            } catch (ex: Exception) {
                _downloadResponseForForms.postValue(
                    Resource.Error(
                        ex.message.toString()
                    )
                )
            }


        }
    }

    /**
     * Builds one entry per question id, all sharing formId, so ids q1 and q2 give
     * {"download_data":[{"form_id":f,"question_id":"q1"},{"form_id":f,"question_id":"q2"}]}. An
     * empty list still sends an empty array.
     */
    fun downloadFormResponsesByQuestionIds(questionIds: List<String>, formId: String) {
        val quesJsonArray = JSONArray()

        questionIds.forEach {
            quesJsonArray.put(
                JSONObject().apply {
                    put("form_id", formId)
                    put("question_id", it)
                }
            )
        }

        val jsonObject = JSONObject().apply {
            put("download_data", quesJsonArray)
        }
        val requestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaType())
        _downloadResponseByQuesIds.postValue(Resource.Loading())

        viewModelScope.launch(context = Dispatchers.IO) {
            try {
                val response = formRepository.downloadFormResponsesByQuestionIds(requestBody)
                if (response.isSuccessful && response.body() != null) {
                    _downloadResponseByQuesIds.postValue(
                        Resource.Success(
                            response.body()!!
                        )
                    )
                } else {
                    _downloadResponseByQuesIds.postValue(
                        Resource.Error(
                            response.errorBody()?.string().toString()
                        )
                    )
                }

            } catch (ex: Exception) {
                _downloadResponseByQuesIds.postValue(Resource.Error(ex.message.toString()))
            }
        }

    }


    /**
     * Sends the same {"form_ids":[...]} shape as downloadFormResponsesByFormIds, to the delete
     * endpoint.
     */
    fun deleteFormResponsesByFormIds(selectedIds: ArrayList<String>) {
        val jsonObject = JSONObject()
        jsonObject.put("form_ids", JSONArray(Gson().toJson(selectedIds)))
        val requestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaType())
        _deleteResponseForForms.postValue(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = formRepository.deleteFormResponsesByFormIds(requestBody)
                if (response.isSuccessful && response.body() != null) {
                    _deleteResponseForForms.postValue(
                        Resource.Success(
                            response.body()!!
                        )
                    )
                } else {
                    _deleteResponseForForms.postValue(
                        Resource.Error(
                            response.errorBody()?.string().toString()
                        )
                    )
                }


            } catch (ex: Exception) {
                _deleteResponseForForms.postValue(
                    Resource.Error(
                        ex.message.toString()
                    )
                )
            }

        }
    }

    /**
     * Same entry shape as downloadFormResponsesByQuestionIds, but wrapped under the key
     * delete_data.
     */
    fun deleteFormResponseByQuestionIds(questionIds: List<String>, formId: String) {
        val quesJsonArray = JSONArray()

        questionIds.forEach {
            quesJsonArray.put(
                JSONObject().apply {
                    put("form_id", formId)
                    put("question_id", it)
                }
            )
        }

        val jsonObject = JSONObject().apply {
            put("delete_data", quesJsonArray)
        }

        val requestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaType())
        _deleteResponseByQuestionIds.postValue(Resource.Loading())

        viewModelScope.launch(context = Dispatchers.IO) {
            try {
                val response = formRepository.deleteFormResponseByQuestionIds(requestBody)
                if (response.isSuccessful && response.body() != null) {
                    _deleteResponseByQuestionIds.postValue(
                        Resource.Success(
                            response.body()!!
                        )
                    )
                } else {
                    _deleteResponseByQuestionIds.postValue(
                        Resource.Error(
                            response.errorBody()?.string().toString()
                        )
                    )
                }

            } catch (ex: Exception) {
                _deleteResponseByQuestionIds.postValue(Resource.Error(ex.message.toString()))
            }
        }

    }

    /**
     * Loads one form by id and posts the response body as the Form.
     */
    fun getSpecificForm(formId: String) {
        _form.postValue(Resource.Loading())
        viewModelScope.launch(context = Dispatchers.IO) {
            try {

                val response = formRepository.getSpecificForm(formId)
                if (response.isSuccessful && response.body() != null) {
                    _form.postValue(Resource.Success(response.body()))
                } else {
                    _form.postValue(Resource.Error(response.errorBody()?.string().toString()))
                }

            } catch (ex: Exception) {
                _form.postValue(Resource.Error(ex.message.toString()))

            }
        }
    }

    /**
     * Pairs the single questionId with each respondent id, so r1 and r2 give
     * {"download_data":[{"question_id":q,"respondent_id":"r1"},{"question_id":q,"respondent_id":"r2"}]}.
     */
    fun downloadAwsFilesByRespondent(questionId: String, respondentId: List<String>) {
        val downloadData = JSONArray()

        respondentId.forEach {
            downloadData.put(
                JSONObject().apply {
                    put("question_id", questionId)
                    put("respondent_id", it)
                }
            )
        }

        val jsonObject = JSONObject().apply {
            put("download_data", downloadData)
        }

        val requestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaType())

        _downloadAwsFilesByRespondent.postValue(Resource.Loading())

        viewModelScope.launch(context = Dispatchers.IO) {
            try {

                val response = formRepository.downloadAwsFilesByRespondent(requestBody)
                if (response.isSuccessful && response.body() != null) {
                    _downloadAwsFilesByRespondent.postValue(Resource.Success(response.body()!!))
                } else {
                    _downloadAwsFilesByRespondent.postValue(
                        Resource.Error(
                            response.errorBody()?.string().toString()
                        )
                    )
                }

            } catch (ex: Exception) {
                _downloadAwsFilesByRespondent.postValue(Resource.Error(ex.message.toString()))
            }
        }


    }


    /**
     * Sends delete entries under delete_data. After a successful delete, it also removes the
     * matching rows from the paged list, so the screen reflects the change without reloading
     * pages.
     */
    fun deleteAwsFilesByRespondent(questionId: String, respondentId: List<String>) {
        val deleteData = JSONArray()

        respondentId.forEach {
            deleteData.put(
                JSONObject().apply {
                    put("respondent_id", it)
                    put("question_id", questionId)
                }
            )
        }

        val jsonObject = JSONObject().apply {
            put("delete_data", deleteData)
        }

        val requestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaType())

        _deleteAwsFilesByRespondent.postValue(Resource.Loading())

        viewModelScope.launch(context = Dispatchers.IO) {
            try {

                val response = formRepository.deleteAwsFilesByRespondent(requestBody)
                if (response.isSuccessful && response.body() != null) {
                    // Shares its lock with the append in getResponsesByPage, so a page arriving
                    // during removal can't interleave with it.
                    synchronized(responseList) {
                    respondentId.forEach {
                        // Matches Response.id against each respondent id and removes only the
                        // first match for that id. Ids not found in the list are skipped.
                        val foundItem = responseList.find { value ->
                            value.id == it
                        }
                        if (foundItem != null) {
                            responseList.remove(foundItem)
                        }
                        // This post sits inside the loop, so one snapshot is posted per respondent
                        // id, and the last one reflects every removal.
                        _responseByPage.postValue(Resource.Success(responseList.toList()))

                    }
                    }

                    // The delete result is posted only after the list has been updated.
                    _deleteAwsFilesByRespondent.postValue(Resource.Success(response.body()!!))
                } else {
                    _deleteAwsFilesByRespondent.postValue(
                        Resource.Error(
                            response.errorBody()?.string().toString()
                        )
                    )
                }

            } catch (ex: Exception) {
                _deleteAwsFilesByRespondent.postValue(Resource.Error(ex.message.toString()))
            }
        }
    }


    fun getResponsesByPage(formId: String, questionId: String) {
        // The rows are filtered by question below, so they can stay fewer than the server's count:
        // no page past the last one is asked for.
        if (pageJob?.isActive == true || currentPage > 0 && currentPage * limit >= totalResponseCount) return
        // The first call always passes the guard because currentPage is 0. Later, with currentPage
        // 2, limit 50 and a total of 100, the check 100 ≥ 100 returns before anything is posted.
        _responseByPage.postValue(Resource.Loading())
        val responseBody = GetResponseBody(formId, pageIndex = currentPage, limit = limit)
        pageJob = viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = formRepository.getResponsesByPage(responseBody)
                if (response.isSuccessful && response.body() != null) {

                    // The stored total is replaced by this reply's count, as read through
                    // getNonNull.
                    totalResponseCount = (response.body()?.responseCount).getNonNull()
                    // Keep only answers to the given question that are neither removed nor empty
                    response.body()?.responseData?.forEach { responses ->
                        responses.responses.removeAll { item ->
                            if (item.questionId.equals(
                                    questionId,
                                    ignoreCase = true
                                )
                            ) {
                                // An answer with null text makes both comparisons false, so it is
                                // kept. Empty text or text containing "is removed" in any case is
                                // dropped, and every answer to another question is dropped by the
                                // else branch.
                                item.text?.contains("is removed", ignoreCase = true) == true || item.text?.length == 0
                            } else {
                                true
                            }
                        }
                    }

                    // Responses whose answer list became empty are left out, so a page can add
                    // fewer than limit rows while currentPage still advances by one.
                    val responses =
                        response.body()?.responseData?.filter { responses -> responses.responses.isNotEmpty() }?.toList()

                    synchronized(responseList) {
                    if (responses != null) {
                        responseList.addAll(responses)
                    }
                    _responseByPage.postValue(Resource.Success(responseList.toList()))
                    }

                    // Incremented after the synchronized append and only on success. The error
                    // branches leave it unchanged, so the next call retries the same page.
                    currentPage++
                } else {
                    _responseByPage.postValue(Resource.Error(response.errorBody()?.string().toString()))
                }

            } catch (ex: Exception) {
                _responseByPage.postValue(Resource.Error(ex.message.toString()))
            }
        }
    }


}
