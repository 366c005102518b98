/*
 * Holds the state of the quiz answers screens and feeds it to them through LiveData. Answers come
 * from the server 50 to a page, are saved to Realm and are then read back from Realm in the sort
 * the user saved. Search, filter, marks, status, publishing and downloads each publish a Resource
 * that goes Loading, then Success or Error. currentPage and searchedCurrentPage count the pages
 * already loaded, so callers reset them with reset = true or setSearchedCurrentPage(0) before
 * starting a fresh list. quizId must be set before any call, because every request and Realm query
 * uses it.
 */
package com.torrafen.refactor.views.answers

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.apiResponse.AnswerModelRequest
import com.torrafen.refactor.models.apiResponse.AnswerModelResponse
import com.torrafen.refactor.models.apiResponse.DateFilter
import com.torrafen.refactor.models.apiResponse.MarksRequest
import com.torrafen.refactor.models.apiResponse.QuestionFilter
import com.torrafen.refactor.models.apiResponse.ResultBoolean
import com.torrafen.refactor.models.dbmodels.Answer
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.models.dbmodels.SubAnswers
import com.torrafen.refactor.repository.QuizRepository
import com.torrafen.refactor.utils.AppConstants.SORT_METHOD
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.QuizUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import io.realm.kotlin.query.Sort
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject

/**
 * The quiz answers screens' state, shared by AnswersActivity and its fragments: the answers list
 * (kept in Realm, paged from the server in the saved sort), the list the individual screen pages
 * through, search and filter results, marks, publishing, the quiz's status and exports.
 */
@HiltViewModel
class AnswersViewModel @Inject constructor
    (val quizRepository: QuizRepository) : ViewModel() {

    // Must be set before any load, since every request, Realm query and delete is scoped to this
    // id.
    var quizId: String = ""
    // Replaced by the quiz that comes with each successful answers page; publishing, status and
    // marks read it or change it in memory.
    var quizFromServer: Quiz = Quiz()
    // Set from QuizUtils.getRoleId for the server's quiz on each successful page; it stays 3 until
    // then.
    var roleId = 3
    // True when the quiz's response count is above the answer count the server returned, e.g. 120
    // responses against 100 answers.
    var isAnswersLimitReached = false
    // The total the server reports for the quiz, not the number of answers loaded so far.
    var listResponseCount = 0
    var listAnswersCountSearched = 0
    var searchedText = ""
        // The setter gets another JVM name because setSearchedText below would otherwise clash
        // with the property's generated setter.
        @JvmName("assignSearchedText") set
    // Pages of search or filter results already loaded; a new query needs
    // setSearchedCurrentPage(0) first.
    private var searchedCurrentPage = 0
    // The next page of the main list; it advances only after a page succeeds, so a failed page is
    // asked for again on the next call.
    private var currentPage = 0
    // Only one search or filter page runs at a time, because each new one cancels this job.
    private var searchJob: Job? = null
    private var localAnswersJob: Job? = null

    // Internal rather than private, so code elsewhere in the module can set it as well as this
    // class.
    internal val _quizFromLocal = MutableLiveData<Quiz>()
    val quizFromLocal: LiveData<Quiz> = _quizFromLocal
    internal val _answersList = MutableLiveData<List<Answer>>()
    val answersList: LiveData<List<Answer>> = _answersList
    // Grows page by page without duplicate ids for the screen that steps through answers one at a
    // time; the first page restarts it.
    private val _answersListForIndividual = MutableLiveData<List<Answer>>()
    val answersListForIndividual: LiveData<List<Answer>> = _answersListForIndividual
    private val _answersListSearched = MutableLiveData<List<Answer>>()
    val answersListSearched: LiveData<List<Answer>> = _answersListSearched
    private val _responseFromServer = MutableLiveData<Resource<AnswerModelResponse>>()
    val responseFromServer: LiveData<Resource<AnswerModelResponse>> = _responseFromServer
    private val _isLoading = MutableLiveData(false)
    val isLoading: LiveData<Boolean> = _isLoading
    private val _statusResponse = MutableLiveData<Resource<ResultBoolean>>()
    val statusResponse: LiveData<Resource<ResultBoolean>> = _statusResponse
    // The body of an exported answers file, paired with its file format.
    private val _downloadResponse = MutableLiveData<Resource<Pair<ResponseBody, String>>>()
    val downloadResponse: LiveData<Resource<Pair<ResponseBody, String>>> = _downloadResponse
    // The body of an uploaded file, paired with the name it is saved under.
    private val _fileResponse = MutableLiveData<Resource<Pair<ResponseBody, String>>>()
    val fileResponse: LiveData<Resource<Pair<ResponseBody, String>>> = _fileResponse
    private val _allAnswersEvaluated = MutableLiveData<Resource<Boolean>>()
    val allAnswersEvaluated: LiveData<Resource<Boolean>> = _allAnswersEvaluated
    private val _publishQuizResponse = MutableLiveData<Resource<Boolean>>()
    val publishQuizResponse: LiveData<Resource<Boolean>> = _publishQuizResponse
    private val _marksUpdateResponse = MutableLiveData<Resource<Boolean>>()
    val marksUpdateResponse: LiveData<Resource<Boolean>> = _marksUpdateResponse

    // Hilt injects this as a field; it is used to read the saved sort, the role and the viewed
    // count.
    @Inject
    @ApplicationContext
    lateinit var context: Context

    fun setSearchedText(text: String) {
        searchedText = text
    }

    fun setSearchedCurrentPage(page: Int) {
        searchedCurrentPage = page
    }

    /** The server's sort for the saved sort choice: a field of the answer's JSON, 1 ascending, -1 descending. */
    private fun serverSort(sortMethod: SORT_METHOD): Map<String, Int> = when (sortMethod) {
        SORT_METHOD.ALPHABETICAL_ORDER -> mapOf("quiz_data.user_info.user_info_1" to 1)
        SORT_METHOD.UNEVALUATED -> mapOf("evaluated" to 1)
        SORT_METHOD.EVALUATED -> mapOf("evaluated" to -1)
        SORT_METHOD.PERCENTAGE_ASCENDING -> mapOf("quiz_data.results.correct_percentage" to 1)
        SORT_METHOD.PERCENTAGE_DESCENDING -> mapOf("quiz_data.results.correct_percentage" to -1)
        else -> mapOf("submit_time" to -1)
    }

    /** The same order over the answers kept in Realm. */
    private fun localSort(sortMethod: SORT_METHOD): Pair<String, Sort> = when (sortMethod) {
        // These are the Realm model's names for the same JSON fields that serverSort uses, so a
        // sort added to one map needs its twin in the other.
        SORT_METHOD.ALPHABETICAL_ORDER -> "quizData.userInfo.userInfo1" to Sort.ASCENDING
        SORT_METHOD.UNEVALUATED -> "evaluated" to Sort.ASCENDING
        SORT_METHOD.EVALUATED -> "evaluated" to Sort.DESCENDING
        SORT_METHOD.PERCENTAGE_ASCENDING -> "quizData.results.correctPercentage" to Sort.ASCENDING
        SORT_METHOD.PERCENTAGE_DESCENDING -> "quizData.results.correctPercentage" to Sort.DESCENDING
        else -> "submitTime" to Sort.DESCENDING
    }

    fun getQuizByIdFromDB() {
        viewModelScope.launch {
            // filterNotNull drops emissions where Realm has no such quiz; the collection lasts as
            // long as viewModelScope.
            quizRepository.getQuizByIdLocally(quizId).filterNotNull().collect(QuizCollector(this@AnswersViewModel))
        }
    }

    /** Shows the quiz's answers kept in Realm in the saved sort; a new call replaces the previous order. */
    fun getAnswersFromLocal() {
        // The sort is read at call time, so a change of sort takes effect only when this is called
        // again.
        val (field, order) = localSort(QuizUtils.getSavedSort(context))
        // Cancels the previous Realm collection, so rows from an older sort cannot overwrite the
        // new order.
        localAnswersJob?.cancel()
        localAnswersJob = viewModelScope.launch {
            quizRepository.getAnswersByQuizIdLocally(quizId, field, order).collect(AnswersListCollector(this@AnswersViewModel))
        }
    }

    /**
     * Loads the next page of answers in the saved sort (the first page again with reset) and keeps
     * it in Realm. The first page replaces the answers kept before: they are saved first and the
     * others dropped afterwards, so the list never passes through empty.
     */
    fun getAnswersByPage(reset: Boolean = false) {
        // With reset the request is for page 0, which also prunes Realm and restarts the
        // individual list.
        if (reset) currentPage = 0
        val (field, order) = localSort(QuizUtils.getSavedSort(context))
        _isLoading.value = true
        _responseFromServer.value = Resource.Loading()
        // E.g. the third call after a reset asks for page 2, which holds answers 101 to 150.
        val request = AnswerModelRequest(quizId, currentPage, 50, sort = serverSort(QuizUtils.getSavedSort(context)))
        viewModelScope.launch {
            try {
                val response = quizRepository.getAnswersByPage(request)
                val responseBody = response.body()
                if (response.isSuccessful && responseBody != null) {
                    val answers = responseBody.answersData
                    listResponseCount = responseBody.answersCount
                    quizFromServer = responseBody.quizData
                    roleId = QuizUtils.getRoleId(context, quizFromServer)
                    isAnswersLimitReached = quizFromServer.responseCount > responseBody.answersCount
                    quizRepository.saveAnswers(answers)
                    if (currentPage == 0) {
                        val keptIds = answers.map { it.id }
                        // Every answer kept locally for the quiz that is not on the new first page
                        // is deleted; e.g. local a, b and c with a first page of a and b deletes
                        // c.
                        val staleIds = quizRepository.getAnswersByQuizIdLocally(quizId, "submitTime").first()
                            .map { it.id }.filter { it !in keptIds }
                        quizRepository.deleteAnswersByIdsLocally(staleIds)
                        quizRepository.saveAllQuizLocally(arrayListOf(quizFromServer), false)
                        if (!isAnswersLimitReached) CommonUtils.setViewedFormResponseCount(quizId, context, quizFromServer.responseCount)
                    }
                    val individual = if (currentPage == 0) mutableListOf() else _answersListForIndividual.value.orEmpty().toMutableList()
                    // Answers whose id is already listed are skipped, so overlapping pages add no
                    // duplicates.
                    individual.addAll(answers.filter { answer -> individual.none { it.id == answer.id } })
                    _answersListForIndividual.value = individual
                    currentPage++
                    // The list screen opens on this Success and closes on an empty list, so the
                    // saved answers are shown before the Realm flow gets round to them.
                    _answersList.value = quizRepository.getAnswersByQuizIdLocally(quizId, field, order).first()
                    _responseFromServer.value = Resource.Success(responseBody)
                } else {
                    // The Error carries the error body's text, or "ERROR" when there is none.
                    _responseFromServer.value = Resource.Error(response.errorBody()?.string() ?: "ERROR")
                }
            } catch (e: Exception) {
                _responseFromServer.value = Resource.Error(e.message ?: "ERROR")
            }
            // Runs after success, error and exception alike, because the catch keeps the coroutine
            // from ending early.
            _isLoading.value = false
        }
    }

    fun insertAnswer(answersList: List<Answer>) {
        viewModelScope.launch {
            // Delegates to the two-argument insertAnswer, passing this view model.
            insertAnswer(answersList, this@AnswersViewModel)
        }
    }

    fun deleteAnswersByIdsLocally(answerIds: Array<String>) {
        viewModelScope.launch {
            // Realm is pruned first, then the quiz's stored response count drops by the number of
            // ids given; e.g. 3 ids lower it by 3.
            quizRepository.deleteAnswersByIdsLocally(answerIds.toList())
            quizRepository.updateResponseCountByDeletedResponses(answerIds.size, quizId)
        }
    }

    fun deleteAnswerFromIndividualList(answerIds: List<String>) {
        // Ids are compared exactly here, and a null list stays null.
        _answersListForIndividual.value = _answersListForIndividual.value?.filter { it.id !in answerIds }
    }

    fun deleteAnswerFromSearchedList(answerIds: List<String>) {
        // Unlike the individual list, ids here match while ignoring case.
        _answersListSearched.value = _answersListSearched.value?.filter { answer -> answerIds.none { it.equals(answer.id, true) } }
    }

    fun deleteAnswersFromServer(answerIds: List<String>) {
        val body = JSONObject().apply {
            put("quiz_id", quizId)
            // Gson writes the ids as a JSON array string, which is parsed back so the body holds a
            // real array: {"quiz_id": ..., "answer_ids": [...]}.
            put("answer_ids", JSONArray(Gson().toJson(answerIds)))
        }.toString().toRequestBody("application/json".toMediaType())
        // Like the responses' delete, this outlives the screen; unlike it, it drops failures.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                quizRepository.deleteQuizAnswers(body)
            } catch (ignored: Exception) {
            }
        }
    }

    fun clearSearchedList() {
        _answersListSearched.value = listOf()
    }

    fun cancelSearch() {
        // The page counter is left as it is, so the next search carries on from it unless it is
        // reset.
        searchJob?.cancel()
        _isLoading.value = false
    }

    fun searchResponses(searchString: String) {
        // Asks for page searchedCurrentPage, 50 to a page, with only the search text set.
        loadSearched(AnswerModelRequest(quizId, searchedCurrentPage, 50, searchText = searchString), true)
    }

    fun filterAnswers(dateFilter: DateFilter, questionFilters: List<QuestionFilter>) {
        // Uses the same page counter as search, sends the date and question filters instead of
        // text, and goes to the main page endpoint.
        loadSearched(AnswerModelRequest(quizId, searchedCurrentPage, 50, dateFilter, questionFilters), false)
    }

    /** One page of search (POST /searchanswers) or filter (POST /getanswersbypage) results, added to those shown. */
    private fun loadSearched(request: AnswerModelRequest, isSearch: Boolean) {
        // Cancelling first keeps a slower earlier page from appending after a newer query's page.
        searchJob?.cancel()
        _isLoading.value = true
        // On the first page the old results are cleared before the request, so a new query never
        // shows under the previous one.
        if (searchedCurrentPage == 0) _answersListSearched.value = listOf()
        searchJob = viewModelScope.launch {
            try {
                val response = if (isSearch) quizRepository.searchAnswers(request) else quizRepository.getAnswersByPage(request)
                val responseBody = response.body()
                if (response.isSuccessful && responseBody != null) {
                    listAnswersCountSearched = responseBody.answersCount
                    // Each page is appended to what is shown; pages 0 and 1 of 50 each leave 100
                    // answers listed.
                    _answersListSearched.postValue(_answersListSearched.value.orEmpty() + responseBody.answersData)
                    // Advances only on success; failures and exceptions leave the counter alone,
                    // so the same page is asked for again.
                    searchedCurrentPage++
                }
            } catch (ignored: Exception) {
            }
            _isLoading.value = false
        }
    }

    fun insertAnswerSearched(answersList: List<Answer>) {
        // The merged answers are sorted again, newest submit time first, so inserted answers take
        // their place among the results.
        _answersListSearched.value = (_answersListSearched.value.orEmpty() + answersList).sortedWith(SubmitTimeDescendingComparator())
    }

    fun updateStatus(status: Boolean) {
        // This method uses postValue throughout, since its work runs on Dispatchers.IO.
        _statusResponse.postValue(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            val quizAppData = JSONObject().apply {
                put("form_id", quizId)
                put("status", status)
            }
            // The body is {"quizAppData": {"form_id": ..., "status": ...}}.
            val body = JSONObject().apply {
                put("quizAppData", quizAppData)
            }.toString().toRequestBody("application/json".toMediaType())
            try {
                val response = quizRepository.updateQuizStatus(body)
                val responseBody = response.body()
                if (response.isSuccessful && responseBody != null) {
                    // The in-memory quiz changes only if it has settings; the Realm copy is
                    // updated on the next line either way.
                    quizFromServer.setting?.isActive = status
                    quizRepository.updateQuizStatusLocally(quizId, status)
                    _statusResponse.postValue(Resource.Success(responseBody))
                } else {
                    _statusResponse.postValue(Resource.Error(response.errorBody()?.string() ?: "Server Error"))
                }
            } catch (error: Exception) {
                _statusResponse.postValue(Resource.Error(error.message ?: "Server Error"))
            }
        }
    }

    /** Asks the server for the first answer in the unevaluated order: all are evaluated when it is. */
    fun checkAllAnswersEvaluated() {
        _allAnswersEvaluated.value = Resource.Loading()
        viewModelScope.launch {
            try {
                // Fetches one answer from page 0 with unevaluated answers first. If even that
                // answer is evaluated, none is left; an empty page also counts as all evaluated,
                // because none is true on an empty list.
                val response = quizRepository.getAnswersByPage(AnswerModelRequest(quizId, 0, 1, sort = serverSort(SORT_METHOD.UNEVALUATED)))
                val responseBody = response.body()
                if (response.isSuccessful && responseBody != null) {
                    _allAnswersEvaluated.value = Resource.Success(responseBody.answersData.none { it.evaluated == false })
                } else {
                    _allAnswersEvaluated.value = Resource.Error(response.errorBody()?.string())
                }
            } catch (e: Exception) {
                _allAnswersEvaluated.value = Resource.Error(e.message)
            }
        }
    }

    fun publishQuiz() {
        _publishQuizResponse.value = Resource.Loading()
        val body = JSONObject().put("quiz_id", quizId).toString().toRequestBody("application/json".toMediaType())
        viewModelScope.launch {
            try {
                val response = quizRepository.publishQuiz(body)
                // Counts as published only when the call succeeds and the body's result is true; a
                // successful call with any other result gives Success(false).
                val published = response.isSuccessful && response.body()?.result == true
                if (published) quizFromServer.isPublish = true
                if (response.isSuccessful) _publishQuizResponse.value = Resource.Success(published)
                else _publishQuizResponse.value = Resource.Error(response.errorBody()?.string())
            } catch (e: Exception) {
                _publishQuizResponse.value = Resource.Error(e.message)
            }
        }
    }

    /**
     * Sends marks given by hand (POST /v1/marks). Once the server has them, the answer takes them
     * in the individual and searched lists and in Realm; it counts as evaluated when every
     * question it answered has marks.
     */
    fun updateMarks(marks: Int, answerId: String?, questionId: String?) {
        // The request is built before the call, so it carries the publish flag as it stands at
        // this moment.
        val marksRequest = MarksRequest(marks, answerId, questionId, quizFromServer.isPublish, quizId)
        _marksUpdateResponse.value = Resource.Loading()
        viewModelScope.launch {
            try {
                val response = quizRepository.setCustomMarks(marksRequest)
                if (response.isSuccessful && response.body()?.result == true) {
                    var evaluated = false
                    // Both lists are searched for the answer. A response is matched by question id
                    // ignoring case, and a new one is added when the answer has none for that
                    // question.
                    for (answer in _answersListForIndividual.value.orEmpty() + _answersListSearched.value.orEmpty()) {
                        if (answer.id != answerId) continue
                        val subAnswer = answer.responses.firstOrNull { it.questionId.equals(questionId, true) }
                            ?: SubAnswers().apply { this.questionId = questionId }.also { answer.responses.add(it) }
                        subAnswer.marks = marks.toLong()
                        // E.g. an answer with three responses, two of them with marks, becomes
                        // evaluated once the third gets marks here.
                        evaluated = answer.responses.all { it.marks != null }
                        answer.evaluated = evaluated
                    }
                    // New list instances are set so observers receive the answers whose objects
                    // were changed in place above.
                    _answersListForIndividual.value = _answersListForIndividual.value?.toList()
                    _answersListSearched.value = _answersListSearched.value?.toList()
                    // Realm gets the evaluated flag of the last matching answer in the lists, or
                    // false when the answer is in neither list.
                    quizRepository.updateMarksLocally(marksRequest, evaluated)
                    _marksUpdateResponse.value = Resource.Success(true)
                } else {
                    _marksUpdateResponse.value = Resource.Error(response.errorBody()?.string())
                }
            } catch (e: Exception) {
                _marksUpdateResponse.value = Resource.Error(e.message)
            }
        }
    }

    /** A file a respondent uploaded, with the name to save it under. */
    fun downloadFile(url: String, fileName: String) {
        _fileResponse.value = Resource.Loading()
        viewModelScope.launch {
            try {
                val response = quizRepository.downloadFile(url)
                val body = response.body()
                if (response.isSuccessful && body != null) _fileResponse.value = Resource.Success(Pair(body, fileName))
                else _fileResponse.value = Resource.Error(response.errorBody()?.string() ?: "ERROR")
            } catch (error: Exception) {
                _fileResponse.value = Resource.Error(error.message ?: "ERROR")
            }
        }
    }

    fun downloadAnswers(urlPath: String, fileFormat: String) {
        _downloadResponse.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val response = quizRepository.downloadAnswers(urlPath, fileFormat, quizId)
                val body = response.body()
                if (response.isSuccessful && body != null) _downloadResponse.postValue(Resource.Success(Pair(body, fileFormat)))
                else _downloadResponse.postValue(Resource.Error(response.errorBody()?.string() ?: "ERROR"))
            } catch (error: Exception) {
                _downloadResponse.postValue(Resource.Error(error.message ?: "ERROR"))
            }
        }
    }
}
