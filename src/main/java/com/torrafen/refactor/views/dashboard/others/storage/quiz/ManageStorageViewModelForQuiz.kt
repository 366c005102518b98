/*
 * Backs a screen that manages quiz storage: it lists locally stored quizzes that use storage,
 * fetches one quiz, pages through the answers to a single question, and asks the server to
 * download or delete responses by quiz, question or respondent. Each request method first posts
 * Loading to its own LiveData on the caller's thread, then runs on an IO coroutine and posts
 * either Success with the server body or Error with a message. Paging state (currentPage,
 * totalAnswerCount and answerList) lives as long as the ViewModel. answerList is filled by
 * getAnswersByPage and shrunk by deleteFilesByRespondentIds, both while holding answerMutex, and
 * each change is re-posted through answerByPageResponse.
 */
package com.torrafen.refactor.views.dashboard.others.storage.quiz

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.apiResponse.AnswerModelRequest
import com.torrafen.refactor.models.apiResponse.ResultBoolean
import com.torrafen.refactor.models.dbmodels.Answer
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.repository.QuizRepository
import com.torrafen.refactor.utils.ExtensionUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject

@HiltViewModel
class ManageStorageViewModelForQuiz @Inject constructor(private val quizRepository: QuizRepository) :
    ViewModel() {
    /**
     * Zero-based page index sent to the server, advanced only after a page loads successfully, so
     * a failed page is asked for again on the next call.
     */
    private var currentPage = 0
    /**
     * Page size sent with every answer request, also used with currentPage to decide whether more
     * pages remain.
     */
    private val limit = 50
    /**
     * Replaced by the server's answer count on each successful page, and read by the paging guard
     * in getAnswersByPage.
     */
    var totalAnswerCount = 0
    /**
     * Answers collected over all loaded pages, each trimmed to responses for the requested
     * question; only touched while answerMutex is held.
     */
    private val answerList = arrayListOf<Answer>()
    /**
     * Serialises page loads and local removals so they never modify answerList at the same time
     * and pages are appended in order.
     */
    private val answerMutex = Mutex()

    /**
     * Each private MutableLiveData is written only by this class and exposed read-only through the
     * getter that follows it.
     */
    private val _quizLiveData = MutableLiveData<Resource<List<Quiz>>>()
    val quizLiveData: LiveData<Resource<List<Quiz>>>
        get() = _quizLiveData

    private val _downloadQuizResponses = MutableLiveData<Resource<ResponseBody>>()
    val downloadQuizResponses: LiveData<Resource<ResponseBody>>
        get() = _downloadQuizResponses

    private val _deleteQuizResponse = MutableLiveData<Resource<ResultBoolean>>()
    val deleteQuizResponse: LiveData<Resource<ResultBoolean>> get() = _deleteQuizResponse

    private val _quizResponse = MutableLiveData<Resource<Quiz>>()
    val quizResponse: LiveData<Resource<Quiz>> get() = _quizResponse

    private val _downloadResponseByQuestionId = MutableLiveData<Resource<ResponseBody>>()
    val downloadResponsesByQuestionId: LiveData<Resource<ResponseBody>>
        get() = _downloadResponseByQuestionId

    private val _deleteResponsesByQuestionId = MutableLiveData<Resource<ResultBoolean>>()
    val deleteResponsesByQuestionId: LiveData<Resource<ResultBoolean>>
        get() = _deleteResponsesByQuestionId

    private val _answerByPageResponse =
        MutableLiveData<Resource<List<Answer>>>()
    val answerByPageResponse: LiveData<Resource<List<Answer>>>
        get() = _answerByPageResponse

    private val _downloadResponsesByRespondentIds = MutableLiveData<Resource<ResponseBody>>()
    val downloadResponsesByRespondentIds: LiveData<Resource<ResponseBody>>
        get() = _downloadResponsesByRespondentIds

    private val _deleteResponsesByRespondentIds = MutableLiveData<Resource<ResultBoolean>>()
    val deleteResponsesByRespondentIds: LiveData<Resource<ResultBoolean>>
        get() = _deleteResponsesByRespondentIds


    /**
     * Runs in the background and posts no result, so callers get no signal when it finishes or
     * fails.
     */
    fun clearQuizStorageLocally(quizIds: ArrayList<String>) {
        viewModelScope.launch(Dispatchers.IO) {
            quizRepository.clearQuizStorageLocally(quizIds)
        }
    }

    /**
     * Single-quiz form of the local clear; like the list form, it reports nothing back.
     */
    fun clearQuizStorageLocallyByQuizId(quizId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            quizRepository.clearQuizStorageLocallyByQuizId(quizId)
        }
    }

    /**
     * Builds {"delete_data":[...]} with one object per respondent, all carrying the same
     * question_id; for example, ids r1 and r2 give two entries, each pairing questionId with one
     * of them.
     */
    fun deleteFilesByRespondentIds(
        questionId: String,
        selectedRespondentIds: ArrayList<String>,
    ) {
        val jsonObject = JSONObject()
        val jsonArray = JSONArray()

        selectedRespondentIds.forEach {
            val jsonFormat = JSONObject().apply {
                put("question_id", questionId)
                put("respondent_id", it)
            }
            jsonArray.put(jsonFormat)
        }
        jsonObject.put("delete_data", jsonArray)
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaType())
        // Loading is posted before the coroutine starts, so observers see it even if the request
        // fails at once.
        _deleteResponsesByRespondentIds.postValue(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = quizRepository.deleteFilesByRespondentIds(requestBody)
                if (response.isSuccessful && response.body() != null) {
                    // After the server confirms, answers whose id matches a deleted respondent id
                    // are removed from the local list so the paged view updates without reloading.
                    answerMutex.withLock {
                    selectedRespondentIds.forEach {
                        val answer = answerList.find { answer -> answer.id == it }
                        answer?.let { answerList.remove(it) }
                        // Posted once per selected id; because postValue merges updates that
                        // arrive before the main thread runs, observers may see only the final
                        // list.
                        _answerByPageResponse.postValue(Resource.Success(answerList.toList()))
                    }
                    }
                    _deleteResponsesByRespondentIds.postValue(Resource.Success(response.body()!!))
                } else {
                    // When there is no error body, the safe call yields null and toString turns it
                    // into the text "null".
                    _deleteResponsesByRespondentIds.postValue(
                        Resource.Error(
                            response.errorBody()?.string().toString()
                        )
                    )
                }
            } catch (e: Exception) {
                // An exception without a message also ends up as the text "null".
                _deleteResponsesByRespondentIds.postValue(
                    Resource.Error(
                        e.message.toString()
                    )
                )
            }
        }

    }


    /**
     * The ids are turned into JSON text by Gson and parsed back into a JSONArray, so ["a","b"]
     * becomes {"quiz_ids":["a","b"]}.
     */
    fun deleteResponseByQuizIds(selectedIds: ArrayList<String>) {
        val jsonObject = JSONObject()
        jsonObject.put("quiz_ids", JSONArray(Gson().toJson(selectedIds)))
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaType())
        _deleteQuizResponse.postValue(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = quizRepository.deleteResponseByQuizIds(requestBody)
                if (response.isSuccessful && response.body() != null) {
                    _deleteQuizResponse.postValue(Resource.Success(response.body()!!))
                } else {
                    _deleteQuizResponse.postValue(Resource.Error(response.errorBody().toString()))
                }
            } catch (e: Exception) {
                _deleteQuizResponse.postValue(
                    Resource.Error(
                        e.message.toString()
                    )
                )
            }
        }

    }

    /**
     * Each selected question becomes its own {"quiz_id","question_id"} entry, all under
     * "delete_data" and all sharing the same quizId.
     */
    fun deleteResponsesByQuestionIds(quizId: String, selectedQuestionIds: List<String>) {
        val jsonObject = JSONObject()
        val jsonArray = JSONArray()

        selectedQuestionIds.forEach {
            val jsonFormat = JSONObject().apply {
                put("quiz_id", quizId)
                put("question_id", it)

            }
            jsonArray.put(jsonFormat)
        }
        jsonObject.put("delete_data", jsonArray)
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaType())
        _deleteResponsesByQuestionId.postValue(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = quizRepository.deleteResponsesByQuestionIds(requestBody)
                // A successful status with an empty body is treated as an error, so the `!!` below
                // cannot be reached with null.
                if (response.isSuccessful && response.body() != null) {
                    _deleteResponsesByQuestionId.postValue(Resource.Success(response.body()!!))
                } else {
                    _deleteResponsesByQuestionId.postValue(
                        Resource.Error(
                            response.errorBody()?.string().toString()
                        )
                    )
                }
            } catch (e: Exception) {
                _deleteResponsesByQuestionId.postValue(
                    Resource.Error(
                        e.message.toString()
                    )
                )
            }
        }

    }

    /**
     * Same body shape as the respondent delete, but under "download_data"; Success carries the raw
     * ResponseBody for the observer to read.
     */
    fun downloadFilesByRespondentIds(
        questionId: String,
        selectedRespondentIds: ArrayList<String>,
    ) {
        val jsonObject = JSONObject()
        val jsonArray = JSONArray()

        selectedRespondentIds.forEach {
            val jsonFormat = JSONObject().apply {
                put("question_id", questionId)
                put("respondent_id", it)
            }
            jsonArray.put(jsonFormat)
        }
        jsonObject.put("download_data", jsonArray)
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaType())
        _downloadResponsesByRespondentIds.postValue(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = quizRepository.downloadFilesByRespondentIds(requestBody)
                if (response.isSuccessful && response.body() != null) {
                    _downloadResponsesByRespondentIds.postValue(Resource.Success(response.body()!!))
                } else {
                    _downloadResponsesByRespondentIds.postValue(
                        Resource.Error(
                            response.errorBody()?.string().toString()
                        )
                    )
                }
            } catch (e: Exception) {
                _downloadResponsesByRespondentIds.postValue(
                    Resource.Error(
                        e.message.toString()
                    )
                )
            }
        }

    }

    /**
     * Builds one {"quiz_id","question_id"} entry per selected question under "download_data",
     * mirroring deleteResponsesByQuestionIds.
     */
    fun downloadResponsesByQuestionIds(quizId: String, selectedQuestionIds: List<String>) {
        val jsonObject = JSONObject()
        val jsonArray = JSONArray()

        selectedQuestionIds.forEach {
            val jsonFormat = JSONObject().apply {
                put("quiz_id", quizId)
                put("question_id", it)
            }
            jsonArray.put(jsonFormat)
        }
        jsonObject.put("download_data", jsonArray)
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaType())
        _downloadResponseByQuestionId.postValue(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = quizRepository.downloadResponsesByQuestionIds(requestBody)
                if (response.isSuccessful && response.body() != null) {
                    _downloadResponseByQuestionId.postValue(Resource.Success(response.body()!!))
                } else {
                    _downloadResponseByQuestionId.postValue(
                        Resource.Error(
                            response.errorBody()?.string().toString()
                        )
                    )
                }
            } catch (e: Exception) {
                _downloadResponseByQuestionId.postValue(
                    Resource.Error(
                        e.message.toString()
                    )
                )
            }
        }

    }

    /**
     * Download counterpart of deleteResponseByQuizIds, using the same "quiz_ids" body.
     */
    fun downloadResponsesByQuizIds(selectedIds: ArrayList<String>) {
        val jsonObject = JSONObject()
        jsonObject.put("quiz_ids", JSONArray(Gson().toJson(selectedIds)))
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaType())
        _downloadQuizResponses.postValue(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = quizRepository.downloadResponsesByQuizIds(requestBody)
                if (response.isSuccessful && response.body() != null) {
                    _downloadQuizResponses.postValue(Resource.Success(response.body()!!))
                } else {
                    _downloadQuizResponses.postValue(Resource.Error(response.errorBody().toString()))
                }
            } catch (e: Exception) {
                _downloadQuizResponses.postValue(
                    Resource.Error(
                        e.message.toString()
                    )
                )
            }
        }

    }

    /**
     * Keeps collecting the repository flow, so each emission re-posts a fresh list. An exception
     * thrown by the flow ends the collection and posts Error.
     */
    fun getAllQuizLocally(userId: String) {
        _quizLiveData.postValue(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                quizRepository.getAllQuizLocally(userId).collect {
                    // Quizzes whose storageUsed is null or zero are left out, so only quizzes that
                    // hold stored data are listed.
                    val quizList = it.filter { quiz ->
                        quiz.storageUsed != 0L && quiz.storageUsed != null
                    }
                    // Newest edit first; the ordering is redone for every emission.
                    val sortedData = quizList.sortedByDescending { it.dateEdited }
                    _quizLiveData.postValue(Resource.Success(sortedData))
                }
            } catch (e: Exception) {
                _quizLiveData.postValue(Resource.Error(e.message.toString()))
            }
        }
    }

    /**
     * The first call always goes through because currentPage starts at 0; with totalAnswerCount
     * 120, pages 0, 1 and 2 load, and then 3*50 >= 120 stops further requests.
     */
    fun getAnswersByPage(quizId: String, questionId: String) {
        // The answers are filtered by question below, so they can stay fewer than the server's
        // count: no page past the last one is asked for.
        if (currentPage > 0 && currentPage * limit >= totalAnswerCount) return
        // Loading is posted before waiting for the mutex, so it can appear while an earlier page
        // or a delete still holds the lock.
        _answerByPageResponse.postValue(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            // The lock is held across the whole network call, so a second page request waits and
            // then reads the currentPage left by the first.
            answerMutex.withLock {
            try {
                val request = AnswerModelRequest(quizId, currentPage, limit)
                val response = quizRepository.getAnswersByPage(request)
                if (response.isSuccessful && response.body() != null) {
                    totalAnswerCount = ExtensionUtils.getNonNull(response.body()?.answersCount)
                    // Responses are removed from each answer in place through the iterator, so
                    // answer.responses must be a mutable collection.
                    response.body()?.answersData?.let {
                        for (answer in it) {
                            // Iterate over the responses in each answer
                            val iterator = answer.responses.iterator()
                            while (iterator.hasNext()) {
                                // This local response hides the outer HTTP response until the
                                // while loop ends.
                                val response = iterator.next()
                                // Drop responses to other questions, removed responses and empty ones
                                if (!response.questionId.equals(
                                        questionId, ignoreCase = true
                                    ) || (response.text?.contains(
                                        "is removed", ignoreCase = true
                                    ) == true || response.text?.isEmpty() == true)
                                ) {
                                    // A response is dropped if its questionId differs (ignoring
                                    // case), or if its text contains "is removed" or is empty;
                                    // null text does not cause removal when the question matches.
                                    iterator.remove()
                                }
                            }
                        }

                    }
                    // Answers left with no responses are skipped; for example, if 10 of 50 answers
                    // only covered other questions, 40 are appended.
                    response.body()?.answersData?.filter { it.responses.isNotEmpty() }
                        ?.let { answerList.addAll(it) }
                    // A copy is posted so observers never hold the list that later pages and
                    // deletes modify.
                    _answerByPageResponse.postValue(Resource.Success(answerList.toList()))
                    // Advanced only here, after the page has been added, so the paging guard
                    // counts only pages that loaded.
                    currentPage++
                } else {
                    // On failure the page index stays the same, so calling again retries this
                    // page.
                    _answerByPageResponse.postValue(
                        Resource.Error(response.errorBody()?.string().toString())
                    )
                }
            } catch (e: Exception) {
                _answerByPageResponse.postValue(
                    Resource.Error(
                        e.message.toString()
                    )
                )
            }
            }
        }

    }

    /**
     * One-shot fetch of a single quiz from the repository, reported through quizResponse using the
     * same Loading, Success and Error pattern as the other requests.
     */
    fun getQuizById(quizId: String) {
        _quizResponse.postValue(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = quizRepository.getQuizById(quizId)
                if (response.isSuccessful && response.body() != null) {
                    _quizResponse.postValue(Resource.Success(response.body()!!))
                } else {
                    _quizResponse.postValue(Resource.Error(response.errorBody()?.string().toString()))
                }
            } catch (e: Exception) {
                _quizResponse.postValue(Resource.Error(e.message.toString()))
            }
        }

    }

}
