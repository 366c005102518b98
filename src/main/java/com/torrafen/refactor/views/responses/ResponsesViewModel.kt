/*
 * Keeps one form's responses for several screens. There is a database-backed list from the
 * repository flow. There is an individual-view list sized to the server's response count, with
 * null slots until their page of 50 is fetched. There is a separate search or filter result list.
 * getResponsesByPage moves currentPage forward only after a successful fetch, saving each page
 * locally and writing it into its slots. Deletions take items out of the individual list and
 * remember their indices in individualInsertList so they can be put back, and a failed server
 * delete restores them. The class also handles form status, downloads and delayed analytics
 * reloads. formId must be set before any method that reads it.
 */
package com.torrafen.refactor.views.responses

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.apiResponse.DateFilter
import com.torrafen.refactor.models.apiResponse.GetResponseBody
import com.torrafen.refactor.models.apiResponse.QuestionFilter
import com.torrafen.refactor.models.apiResponse.ResponseAnalytics
import com.torrafen.refactor.models.apiResponse.ResponseModel
import com.torrafen.refactor.models.apiResponse.ResultBoolean
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.dbmodels.Response
import com.torrafen.refactor.repository.FormRepository
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.FormUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

@HiltViewModel
class ResponsesViewModel @Inject constructor
    (val formRepository: FormRepository):ViewModel() {

    // Holds responses the user removed, so deleteResponsesFromServer can restore them if the
    // server call fails. Its size also shortens the slot range that a fetched page replaces in the
    // individual list.
    val deletedRespondentList = mutableListOf<Response>()
    val multipleSelectedResponsesIdList = mutableListOf<String>()
    private val _formFromLocal = MutableLiveData<Form>()
    val formFromLocal: LiveData<Form> = _formFromLocal
    lateinit var formId: String
    var formFromServer: Form = Form()
    private val _responsesList = MutableLiveData<List<Response>>()
    val responsesList: LiveData<List<Response>> = _responsesList
    private val _responseFromServer = MutableLiveData<Resource<ResponseModel>>()
    val responseFromServer: LiveData<Resource<ResponseModel>> = _responseFromServer
    // Zero-based index of the next page of 50 that getResponsesByPage requests. It only advances
    // on success, so a failed fetch is retried with the same page.
    private var currentPage = 0
    private val _isLoading = MutableLiveData(false)
    private val _responsesListForIndividual = MutableLiveData<List<Response?>>()
    val responsesListForIndividual: LiveData<List<Response?>> = _responsesListForIndividual
    val listOfPagesCalled = mutableListOf<Int>()
    private val _responseAnalytics = MutableLiveData<List<ResponseAnalytics>>()
    val responseAnalytics: LiveData<List<ResponseAnalytics>> = _responseAnalytics
    private val _statusResponse = MutableLiveData<Resource<ResultBoolean>>()
    val statusResponse: LiveData<Resource<ResultBoolean>> = _statusResponse
    private val _fileResponse =  MutableLiveData<Resource<Pair<ResponseBody, File>>>()
    val fileResponse:LiveData<Resource<Pair<ResponseBody, File>>> = _fileResponse
    private val _downloadResponse = MutableLiveData<Resource<Pair<ResponseBody, String>>>()
    val downloadResponse: LiveData<Resource<Pair<ResponseBody, String>>> = _downloadResponse
    // Starts at 3 and is replaced by FormUtils.getRoleId after every successful
    // getResponsesByPage.
    var roleId = 3
    private val _responsesListSearched = MutableLiveData<List<Response>>()
    val responsesListSearched: LiveData<List<Response>> = _responsesListSearched
    var searchedCurrentPage = 0
    var searchedText = ""
    private var searchJob : Job ?= null
    private val _responseOverviewLoading = MutableLiveData(false)
    val responseOverviewLoading: LiveData<Boolean> = _responseOverviewLoading
    // Maps each original index in the individual list to the response removed there by the latest
    // deleteFromIndividualList, so insertMultipleDeletedInIndividualList can put them back.
    private val individualInsertList = HashMap<Int, Response?>()
    var isResponseLimitReached = false
    var listResponseCount = 0
    var listResponseCountSearched = 0
    // Guard for refreshResponseAnalytics, so that only one delayed reload is pending at a time.
    private var isRefreshing = false

    @Inject
    @ApplicationContext
    lateinit var context: Context

    fun calculateListOfPagesCalled(): List<Int> {
        // Lists page numbers 0 through size/50 inclusive, using integer division on the cached
        // list size. For example, 120 cached responses give [0, 1, 2], and an empty or null list
        // gives [0].
        return (0..ExtensionUtils.getNonNull(_responsesList.value?.size)/50).toList()
    }

    fun cancelSearch(){
        // The shared job covers both searchResponses and filterResponses, so this cancels
        // whichever one is running.
        searchJob?.cancel()
        _isLoading.value = false
    }

    fun getFormByIdFromDB() {
        viewModelScope.launch {
            // Collects for the life of viewModelScope, so every later database change to this form
            // is posted again.
            formRepository.getFormByIdLocally(formId).collect { form -> _formFromLocal.postValue(form) }
        }
    }

    val isLoading: LiveData<Boolean> get() {
        return _isLoading
    }

    fun getResponsesByPage() {
        // setValue is used here, so this must be called on the main thread. The coroutine's later
        // setValue calls run on viewModelScope's main dispatcher.
        _isLoading.value = true
        _responseFromServer.postValue(Resource.Loading())
        val formResponseFilterModel = GetResponseBody(formId, currentPage, 50)
        viewModelScope.launch {
            try {
                    // On the first page the previously cached responses are deleted locally, and
                    // the await finishes before fetching, so the database is rebuilt from page 0
                    // and not merged with stale rows.
                    if(currentPage == 0){
                        val deleteResponse = async {
                            formRepository.deleteResponsesByIdsLocally(_responsesList.value?.mapNotNull { it.id } ?: emptyList())
                        }
                        deleteResponse.await()
                    }
                    val response = formRepository.getResponsesByPage(formResponseFilterModel)
                    val responseBody = response.body()
                    if(response.isSuccessful && responseBody != null) {
                        val responseData = responseBody.responseData
                        listResponseCount = responseBody.responseCount
                        formFromServer = responseBody.form
                        // The role is recomputed from the form that comes with each page, because
                        // the server copy may differ from the local one.
                        roleId = FormUtils.getRoleId(context,formFromServer)
                        formRepository.saveResponses(responseData)

                        //saving form
                        if(currentPage == 0){
                            // Only page 0 refreshes the stored form, so later pages do not rewrite
                            // it.
                            formRepository.saveAllFormsLocally(arrayListOf(responseBody.form), false)
                        }

                        //Save responses analytics
                        if(!responseBody.responseAnalytics.isNullOrEmpty()) _responseAnalytics.postValue(responseBody.responseAnalytics)

                        //insert responses in individual responses
                        val list = if(_responsesListForIndividual.value != null) _responsesListForIndividual.value!!.toMutableList() else MutableList<Response?>(responseBody.responseCount) { null }
                        if (!responseData.isNullOrEmpty()) {
                            // Replaces slots from currentPage*50 for (page size minus deleted
                            // count) positions with the whole page. For example, page 1 with 50
                            // results and 2 deleted replaces indices 50–97 (48 slots) with 50
                            // items, so the list grows by 2.
                            val pageList = list.subList(currentPage * 50, (currentPage * 50) + (responseBody.responseData.size - deletedRespondentList.size))
                            pageList.clear()
                            pageList.addAll(responseBody.responseData)
                        }
                        // True when the form's own responseCount is greater than the count
                        // returned with the responses.
                        isResponseLimitReached = ExtensionUtils.getNonNull(responseBody.form.responseCount) > ExtensionUtils.getNonNull(responseBody.responseCount)

                        //adding response count of form
                        if(currentPage==0 && !isResponseLimitReached) {
                            // Records the form's response count as viewed only on page 0 and only
                            // when the limit is not reached.
                            CommonUtils.setViewedFormResponseCount(formId, context, formFromServer.responseCount)
                        }

                        _responsesListForIndividual.postValue(list)

                        //posting value to observe
                        _responseFromServer.postValue(Resource.Success(responseBody))
                        _responseOverviewLoading.postValue(responseBody.isAnalyticsCalculation)
                        // Advanced only inside the success branch, after everything has been
                        // posted.
                        currentPage++
                        _isLoading.value =false

                    }
                    else{
                        val errorBody = response.errorBody()?.string() ?: "ERROR"
                        _responseFromServer.postValue(Resource.Error(errorBody))
                        _isLoading.value =false
                    }
            }catch (e:Exception){
                _isLoading.value =false
                _responseFromServer.postValue(Resource.Error(e.message ?: "ERROR"))
            }
        }
    }

    // Fetches a chosen page for the individual list only. It does not touch currentPage, the
    // database, roleId, the counts or the analytics list.
    fun getResponsesForIndividualPage(page: Int) {
        _isLoading.value = true
        _responseFromServer.postValue(Resource.Loading())
        val formResponseFilterModel = GetResponseBody(formId, page, 50)
        viewModelScope.launch {
            try {
                val response = formRepository.getResponsesByPage(formResponseFilterModel)
                val responseBody = response.body()
                if(response.isSuccessful && responseBody != null) {
                    //insert responses in individual responses
                    val list = if(_responsesListForIndividual.value != null) _responsesListForIndividual.value!!.toMutableList() else MutableList<Response?>(responseBody.responseCount) { null }
                    val responseData = responseBody.responseData
                    if (!responseData.isNullOrEmpty()) {
                        // If the slot range runs past the list's end, subList throws. The
                        // exception is ignored and the list is posted without that page.
                        try {
                            val pageList = list.subList(
                                page * 50,
                                (page * 50) + (responseBody.responseData.size - deletedRespondentList.size)
                            )
                            pageList.clear()
                            pageList.addAll(responseBody.responseData)
                        }catch (ignored: Exception){}
                    }
                    //posting value to observe
                    _responsesListForIndividual.postValue(list)
                    _responseFromServer.postValue(Resource.Success(responseBody))
                    _responseOverviewLoading.postValue(responseBody.isAnalyticsCalculation)
                }
                else{
                    val errorBody = response.errorBody()?.string() ?: "ERROR"
                    _responseFromServer.postValue(Resource.Error(errorBody))
                }
                // Runs after both the success and error branches, so loading always ends when the
                // request returns.
                _isLoading.value =false
            }catch (e:Exception){
                _isLoading.value =false
                _responseFromServer.postValue(Resource.Error(e.message ?: "ERROR"))
            }
        }
    }

    fun getResponsesFromLocal() {
        viewModelScope.launch {
            // Also feeds the size checks in insertResponsesInIndividualList and
            // deleteResponseFromIndividualList, which decide whether an index lies within the
            // locally cached responses.
            formRepository.getResponsesByFormIdLocally(formId).collect { responses -> _responsesList.postValue(responses) }
        }
    }

    fun insertResponses(responsesList: List<Response>) {
        viewModelScope.launch {
           formRepository.saveResponses(responsesList)
        }
    }

    fun deleteResponsesByIdsLocally(responseIds: Array<String>){
        viewModelScope.launch {
            formRepository.deleteResponsesByIdsLocally(responseIds.toList())
            // The count argument is positive for deletions. deleteResponseFromIndividualList
            // passes 1 when the row is not cached, and insertResponsesInIndividualList passes -1
            // when restoring.
            formRepository.updateResponseCountByDeletedResponses(responseIds.size, formId)
        }
    }

    fun deleteResponsesFromServer(deletedIdList: List<String>){
        // Gson turns the id list into JSON text, and JSONArray parses it back so it nests as a
        // real array under response_ids.
        val body = JSONObject().apply {
            put("form_id", formId)
            put("response_ids", JSONArray(Gson().toJson(deletedIdList)))
        }.toString().toRequestBody("application/json".toMediaType())
        // The delete runs in its own IO scope rather than viewModelScope, so clearing the
        // ViewModel does not cancel the request. When it fails, the responses are still on the
        // server, so they are saved locally again with the counts, and the error is posted.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = formRepository.deleteMultipleFormResponses(body)
                // A non-success status is turned into an exception so it follows the same restore
                // path as a network failure.
                if (!response.isSuccessful) throw Exception(response.errorBody()?.string())
                try {
                    // Analytics are reloaded only after a confirmed delete, and any failure there
                    // is ignored so it cannot trigger the restore below.
                    loadResponseAnalytics()
                }catch (ignored: Exception){}
            }catch (e: Exception){
                // Restores only the remembered responses whose ids were in this request, one per
                // id, and adds that number back to both counts.
                val responses = deletedRespondentList.filter { deletedIdList.contains(it.id) }.distinctBy { it.id }
                listResponseCount += responses.size
                formFromServer.responseCount += responses.size
                insertResponsesAndAdjustCount(responses)
                // Reported on the same LiveData as page loads, so the paging observer also sees
                // delete failures.
                _responseFromServer.postValue(Resource.Error(e.message ?: "ERROR"))
            }
        }
    }

    private fun loadResponseAnalytics() {
        viewModelScope.launch {
            try {
                // Asks for page 0 with size 1. Only the analytics flag and analytics list from the
                // reply are used.
                val response = formRepository.getResponsesByPage(GetResponseBody(formId, 0, 1))
                val responseBody = response.body()
                if (response.isSuccessful && responseBody != null) {
                    _responseOverviewLoading.postValue(responseBody.isAnalyticsCalculation)
                    if (!responseBody.responseAnalytics.isNullOrEmpty()) _responseAnalytics.postValue(responseBody.responseAnalytics)
                }
            }
            catch (ignore: Exception) { }
        }
    }

    fun insertMultipleDeletedInIndividualList() {
        val list = if (_responsesListForIndividual.value != null) _responsesListForIndividual.value!!.toMutableList() else null
        // Sorting by index and inserting in ascending order keeps each stored index valid. For
        // [a,b,c,d,e,f] with c (index 2) and f (index 5) removed, [a,b,d,e] gets c at 2 and then f
        // at 5, giving the original list back.
        individualInsertList.toSortedMap().forEach {
            list?.add(it.key, it.value)
        }
        _responsesListForIndividual.postValue(list?.toList())
    }

    fun deleteFromIndividualList(responseIds: List<String>) {
        // Clearing first means only the most recent batch of removals can be re-inserted.
        individualInsertList.clear()
        val list = if (_responsesListForIndividual.value != null) _responsesListForIndividual.value!!.toMutableList() else null
        val iterator = list?.listIterator()
        val removedList = mutableListOf<Response?>()
        while (iterator?.hasNext() == true){
            val responseIndex = iterator.nextIndex()
            val response = iterator.next()
            // Null placeholders never match, because the ids are non-null strings.
            if(responseIds.contains(response?.id)) {
                individualInsertList[responseIndex] = response
                removedList.add(response)
            }
        }
        list?.removeAll(removedList)
        _responsesListForIndividual.postValue(list?.toList())
    }

    // Puts one response back at its former index. It uses setValue so the list is updated before
    // the method returns, which means it must be called on the main thread.
    fun insertResponsesInIndividualList(deletedIndex: Int, deletedRespondentList: Response) {
        val list = _responsesListForIndividual.value?.toMutableList()
        list?.add(deletedIndex, deletedRespondentList)
        _responsesListForIndividual.value = list?.toList()
        // When the index is within the cached list size, the response is saved locally again.
        // Otherwise only the stored count is raised, by passing -1 as the deleted amount.
        if (ExtensionUtils.getNonNull(_responsesList.value?.size) >= deletedIndex) insertResponses(mutableListOf(deletedRespondentList))
        else {
            viewModelScope.launch {
                formRepository.updateResponseCountByDeletedResponses(-1, formId)
            }
        }
    }

    fun deleteResponseFromSearchedList(deletedIdList: List<String>) {
        val list = _responsesListSearched.value?.toMutableList()
        deletedIdList.forEach { deleteId ->
            val element = list?.firstOrNull{it.id.equals(deleteId,true)}
            if(list!=null && element!=null) {
                list.remove(element)
            }
        }
        _responsesListSearched.postValue(list?.toList())
    }

    // Pairs the downloaded body with the caller's target file so the observer can write it. A
    // successful response with a null body throws on !! and is reported through the catch as an
    // error.
    fun downloadFile(file: File, url: String){
        _fileResponse.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val response = formRepository.downloadFile(url)
                if(response.isSuccessful){
                    val downloadedFileContent = response.body()!!
                    _fileResponse.postValue(Resource.Success(Pair(downloadedFileContent, file)))
                }
                else{
                    val errorBody = response.errorBody()?.string() ?: "ERROR"
                    _fileResponse.postValue(Resource.Error(errorBody))
                }
            }
            catch (error: Exception){
                _fileResponse.postValue(Resource.Error(error.message ?: "ERROR"))
            }
        }
    }

    fun downloadResponse(urlPath: String, fileFormat : String) {
        _downloadResponse.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                // The chosen format is posted back with the body, so the observer knows how to
                // save it.
                val response = formRepository.downloadResponses(urlPath, fileFormat, formId)
                if(response.isSuccessful){
                    val downloadedFileContent = response.body()!!
                    _downloadResponse.postValue(Resource.Success(Pair(downloadedFileContent, fileFormat)))
                }
                else{
                    val errorBody = response.errorBody()?.string() ?: "ERROR"
                    _downloadResponse.postValue(Resource.Error(errorBody))
                }
            }
            catch (error: Exception){
                _downloadResponse.postValue(Resource.Error(error.message ?: "ERROR"))
            }
        }
    }

    fun clearSearchedList(){
        _responsesListSearched.postValue(listOf())
    }

    fun deleteResponseFromIndividualList(index: Int){
        val list = _responsesListForIndividual.value?.toMutableList()
        // The id is read before removal, because removeAt shifts later items.
        val responseId = _responsesListForIndividual.value?.get(index)?.id
        list?.removeAt(index)
        _responsesListForIndividual.postValue(list?.toList())
        //deleting from local
        if (ExtensionUtils.getNonNull(_responsesList.value?.size) >= index+1) {
            if (responseId != null) deleteResponsesByIdsLocally(arrayOf(responseId))
        }
        else {
            viewModelScope.launch {
                formRepository.updateResponseCountByDeletedResponses(1, formId)
            }
        }
    }

    fun updateStatus(status: Boolean) {
        _statusResponse.postValue(Resource.Loading())
        // Runs on the IO dispatcher, so every result goes through postValue.
        viewModelScope.launch(Dispatchers.IO) {
            val formsAppData = JSONObject().apply {
                put("form_id", formId)
                put("status", status)
            }
            // The status payload is nested under formsAppData.
            val body = JSONObject().apply {
                put("formsAppData", formsAppData)
            }.toString().toRequestBody("application/json".toMediaType())
            try {
                    val response = formRepository.updateFormStatus(body)
                    val responseBody = response.body()
                    if (response.isSuccessful){
                        if(responseBody!=null){
                            _statusResponse.postValue(Resource.Success(responseBody))
                            // The local status changes only after the server confirms with a body.
                            formRepository.updateFormStatusLocally(formId, status)
                        }
                        else {
                            _statusResponse.postValue(Resource.Error("Server Error"))
                        }
                    }
                    else {
                        _statusResponse.postValue(Resource.Error(response.errorBody()?.string().toString()))
                    }
                }
                catch (error: java.lang.Exception){
                    _statusResponse.postValue(Resource.Error(error.message ?: "Server Error"))
                }
            }
        }

    fun searchResponses(searchString: String) {
        // Starting a new search cancels any running search or filter. Callers reset
        // searchedCurrentPage to 0 to begin a fresh query, which also clears the old results here.
        searchJob?.cancel()
        _isLoading.value = true
        if(searchedCurrentPage==0)_responsesListSearched.value = listOf()
        val formResponseFilterModel = GetResponseBody(formId, searchedCurrentPage,50, searchString)
        searchJob = viewModelScope.launch {
            try {
                val response = formRepository.searchResponses(formResponseFilterModel)
                val responseBody = response.body()
                if(response.isSuccessful && responseBody != null) {
                    val responseData = responseBody.responseData.toMutableList()
                    listResponseCountSearched = responseBody.responseCount
                    // The existing results are put in front of the new page. For example, 50 shown
                    // plus 50 fetched posts 100 in page order.
                    _responsesListSearched.value?.let { responseData.addAll( 0,it ) }
                    _responsesListSearched.postValue(responseData.toList())
                    // The page index advances only on a successful response. A failed or
                    // empty-bodied reply leaves it unchanged so the same page can be requested
                    // again.
                    searchedCurrentPage++
                }
                _isLoading.value =false
            }catch (e:Exception){
                _isLoading.value =false
            }
        }
    }

    fun filterResponses(dateFilter: DateFilter, questionFilters: List<QuestionFilter>) {
        searchJob?.cancel()
        _isLoading.value = true
        if(searchedCurrentPage==0)_responsesListSearched.value = listOf()
        // Uses the same paging fields as search, but passes no search text and sends the date and
        // question filters through the normal page endpoint.
        val formResponseFilterModel = GetResponseBody(formId, searchedCurrentPage,50, null, dateFilter, questionFilters)
        searchJob = viewModelScope.launch {
            try {
                val response = formRepository.getResponsesByPage(formResponseFilterModel)
                val responseBody = response.body()
                if(response.isSuccessful && responseBody != null) {
                    val responseData = responseBody.responseData.toMutableList()
                    listResponseCountSearched = responseBody.responseCount
                    _responsesListSearched.value?.let { responseData.addAll( 0,it ) }
                    _responsesListSearched.postValue(responseData.toList())
                    searchedCurrentPage++
                }
                _isLoading.value =false
            }catch (e:Exception){
                _isLoading.value =false
            }
        }
    }

    fun insertResponsesSearched(responsesList: List<Response>) {
        val list = _responsesListSearched.value?.toMutableList()
        list?.addAll(responsesList)
        // Sorts by id as strings in descending order, so restored items take their place by id and
        // not at the end.
        if (list != null && list.size>1) list.sortByDescending { it.id }
        _responsesListSearched.postValue(list?.toList())
    }

    fun refreshResponseAnalytics() {
        // Calls made while a refresh is pending are dropped, not queued.
        if(isRefreshing) return
        isRefreshing = true
        viewModelScope.launch {
            delay(10000)
            loadResponseAnalytics()
            // loadResponseAnalytics only launches its own coroutine, so the flag resets right
            // after the 10-second wait, not when the reload finishes.
            isRefreshing = false
        }
    }
}
