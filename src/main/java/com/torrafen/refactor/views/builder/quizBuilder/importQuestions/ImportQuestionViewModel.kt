/*
 * Loads quizzes and questions through QuizRepository and publishes each result to observers as
 * LiveData. Local quizzes stream from a repository flow, while the server quiz fetch and question
 * search wrap their outcomes in Resource states: Loading first, then Success or Error. Question
 * search is paged: callers set pageIndex before each search, and the view model keeps adding pages
 * to one list. It also sets loadMore so callers can tell whether another page is likely.
 */
package com.torrafen.refactor.views.builder.quizBuilder.importQuestions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.models.dbmodels.QuizQuestions
import com.torrafen.refactor.repository.QuizRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONObject

@HiltViewModel
class ImportQuestionViewModel @Inject constructor(private val quizRepository: QuizRepository) : ViewModel() {

    /**
     * Page size sent in each search request; also the threshold for loadMore.
     */
    private var limit: Int = 10
    /**
     * Set by the caller before each search; 0 starts a new result set and any other value appends
     * to it.
     */
    var pageIndex: Int = 0
    var loadMore: Boolean = false
    /**
     * Holds the questions gathered across pages; stays null until a page-0 response brings a list.
     */
    private var questionsItemList: MutableList<QuizQuestions>? = null

    private val _quizListFromLocal = MutableLiveData<List<Quiz>>()
    val quizListFromLocal: LiveData<List<Quiz>> = _quizListFromLocal

    private val _quizFromServer = MutableLiveData<Resource<Quiz>>()
    val quizFromServer: LiveData<Resource<Quiz>> = _quizFromServer

    private val _questionFromServer = MutableLiveData<Resource<List<QuizQuestions>>>()
    val questionFromServer: LiveData<Resource<List<QuizQuestions>>> = _questionFromServer

    fun getAllQuizzesFromLocal(userId: String) {
        viewModelScope.launch {
            // Collection runs until viewModelScope is cancelled, and each list the flow emits
            // replaces the observed value.
            quizRepository.getAllQuizLocally(userId).collect {
                _quizListFromLocal.value = it
            }
        }
    }

    fun getQuizById(quizId: String) {
        // Posted before the launch so observers enter the loading state at once.
        _quizFromServer.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val response = quizRepository.getQuizById(quizId)
                if (response.isSuccessful) {
                    // A successful response with an empty body is still reported as an error.
                    if (response.body() != null) _quizFromServer.postValue(Resource.Success(response.body()!!))
                    else _quizFromServer.postValue(Resource.Error("SERVER ERROR"))
                } else {
                    _quizFromServer.postValue(Resource.Error(response.message()))
                }
            } catch (e: Exception) {
                // Network or parsing failures end as Error, using "ERROR" when the exception has
                // no message.
                _quizFromServer.postValue(Resource.Error(e.message ?: "ERROR"))
            }
        }
    }

    fun searchQuestionData(searchText: String) {
        _questionFromServer.postValue(Resource.Loading())
        val jsonObject = JSONObject()
        jsonObject.put("page_index", pageIndex)
        jsonObject.put("limit", limit)
        jsonObject.put("search_text", searchText)
        val requestBody =
            jsonObject.toString().toRequestBody("application/json".toMediaType())
        viewModelScope.launch {
            try {
                val response = quizRepository.searchQuestionData(requestBody)
                if (response.isSuccessful) {
                    // Without a question list in the body, more pages are still assumed
                    loadMore = (response.body()?.questionsData?.size ?: limit) >= limit
                    val quizQuestionsList = response.body()?.questionsData
                    if (pageIndex == 0) {
                        // Copying into a new ArrayList gives later pages a separate list to add
                        // to.
                        quizQuestionsList?.let { questionsItemList = ArrayList(it) }
                    } else quizQuestionsList?.let { questionsItemList?.addAll(it) }
                    // toList hands observers a snapshot that later appends cannot change; if no
                    // page-0 list exists yet, the success carries null.
                    _questionFromServer.postValue(Resource.Success(questionsItemList?.toList()))
                } else {
                    // Unlike getQuizById, the message here comes from the error body's text.
                    val message = response.errorBody()?.string() ?: "ERROR"
                    _questionFromServer.postValue(Resource.Error(message))
                }
            } catch (e: Exception) {
                _questionFromServer.postValue(Resource.Error(e.message ?: "ERROR"))
            }
        }
    }
}
