/*
 * Backs a notifications screen by combining the form and quiz repositories. Server operations run
 * in viewModelScope, and some report their state through Resource LiveData that the screen
 * observes. The local notification list is read only through the form repository, and local
 * deletions for both kinds go through that same repository. Fetching a single form or quiz saves
 * it locally before publishing it, so the saved copy exists by the time observers see Success.
 */
package com.torrafen.refactor.views.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.apiResponse.BooleanResultResponse
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.dbmodels.Notifications
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.repository.FormRepository
import com.torrafen.refactor.repository.QuizRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONArray
import org.json.JSONObject

@HiltViewModel
class NotificationViewModel @Inject constructor(
  private val formRepository: FormRepository,
  private val quizRepository: QuizRepository
) : ViewModel() {

  /**
   * Filled by getAllNotificationsLocally. postValue lets background coroutines set it, but values
   * posted in quick succession may merge, so observers can see only the latest list.
   */
  private val _notificationListFromLocal = MutableLiveData<List<Notifications>>()
  val notificationListFromLocal: LiveData<List<Notifications>> get() = _notificationListFromLocal

  /**
   * Moves through Loading, then Success or Error, for each clearAllNotification call.
   */
  private val _clearAllNotification = MutableLiveData<Resource<BooleanResultResponse>>()
  val clearAllNotification: LiveData<Resource<BooleanResultResponse>> get() = _clearAllNotification

  private val _formResponse = MutableLiveData<Resource<Form>>()
  val formResponse: LiveData<Resource<Form>> get() = _formResponse

  private val _quizResponse = MutableLiveData<Resource<Quiz>>()
  val quizResponse: LiveData<Resource<Quiz>> get() = _quizResponse

  /**
   * Runs the form call and then the quiz call in sequence. Nothing is posted from here. If the
   * form call throws, the quiz call is skipped.
   */
  fun getAllNotificationsFromServer() {
    viewModelScope.launch {
      try {
        formRepository.getNotifications()
        quizRepository.getNotifications()
      } catch (ex: Exception) {
        // Failures are ignored; local notifications stay untouched
      }
    }
  }

  /**
   * The collect never finishes on its own; it keeps posting until viewModelScope is cancelled.
   * Each call starts another collector, so calling this twice posts every emission twice.
   */
  fun getAllNotificationsLocally() {
    viewModelScope.launch {
      formRepository.getAllNotificationsLocally().collect {
        _notificationListFromLocal.postValue(it)
      }
    }
  }

  /**
   * Loading is posted synchronously, before the coroutine starts.
   */
  fun clearAllNotification() {
    _clearAllNotification.postValue(Resource.Loading())
    viewModelScope.launch {
      try {
        // Inside coroutineScope, if either async throws, the other is cancelled and the exception
        // reaches the outer catch.
        coroutineScope {
        val formResponseDeferred = async {
          formRepository.clearAllNotification()
        }
        val quizResponseDeferred = async {
          quizRepository.clearAllNotification()
        }
        val formResponseDeferredResult = formResponseDeferred.await()
        val quizResponseDeferredResult = quizResponseDeferred.await()
        // Both responses must succeed and both bodies must have result == true. For example, form
        // true with quiz false posts Error("ERROR").
        if (formResponseDeferredResult.isSuccessful &&
          formResponseDeferredResult.body()?.result == true &&
          quizResponseDeferredResult.isSuccessful &&
          quizResponseDeferredResult.body()?.result == true
        ) {
          // The form response's body is published as the Success payload.
          _clearAllNotification.postValue(formResponseDeferredResult.body()?.run {
            Resource.Success(this)
          } ?: Resource.Success(BooleanResultResponse(true)))
          // Leaves the scope early so the Error post below is skipped.
          return@coroutineScope
        }
        _clearAllNotification.postValue(Resource.Error("ERROR"))
        }
      } catch (e: Exception) {
        _clearAllNotification.postValue(Resource.Error(e.message ?: "ERROR"))
      }
    }
  }

  /**
   * Clears only the local store; no server request is made.
   */
  fun clearAllNotificationLocally() {
    viewModelScope.launch {
      formRepository.clearAllNotificationLocally()
    }
  }

  fun deleteFormNotification(notificationIds: List<String>) {
    // The request body is built on the caller's thread before launching. Gson turns the list into
    // a JSON array string, which JSONArray parses, so ["a","b"] becomes
    // {"notification_ids":["a","b"]}.
    val jsonObject = JSONObject()
    jsonObject.put("notification_ids", JSONArray(Gson().toJson(notificationIds)))
    val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaType())
    viewModelScope.launch {
      try {
        val response = formRepository.deleteNotification(requestBody)
        // Local rows are removed only after a successful response with a non-null body. Otherwise
        // local data is left as it is.
        if (response.isSuccessful && response.body() != null) {
          formRepository.deleteNotificationLocally(notificationIds)
          return@launch
        }
      } catch (ex: Exception) {
        // Failures are ignored; local notifications stay untouched
      }
    }
  }

  fun deleteQuizNotification(notificationIds: List<String>) {
    val jsonObject = JSONObject()
    jsonObject.put("notification_ids", JSONArray(Gson().toJson(notificationIds)))
    val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaType())
    viewModelScope.launch {
      try {
        val response = quizRepository.deleteNotification(requestBody)
        if (response.isSuccessful && response.body() != null) {
          // Quiz notifications are removed locally through the form repository, the same one whose
          // local list feeds notificationListFromLocal.
          formRepository.deleteNotificationLocally(notificationIds)
          return@launch
        }
      } catch (ex: Exception) {
        // Failures are ignored; local notifications stay untouched
      }
    }
  }

  /**
   * Loading is posted first. A null id immediately posts Error("FORM ID NOT FOUND") without a
   * request.
   */
  fun getFormFromServer(formId: String?) {
    _formResponse.postValue(Resource.Loading())
    try {
      if (formId != null)
        viewModelScope.launch {
          try {
          val result = formRepository.getSpecificForm(formId)
          if (result.isSuccessful) {
            val form = result.body()
            if (form == null) {
              _formResponse.postValue(Resource.Error("SERVER ERROR"))
              return@launch
            }
            form.let {
              val forms = arrayListOf(it)
              // Saves a single-item list with deleteFormDeletedInOtherClients set to false, then
              // posts Success with the same form.
              formRepository.saveAllFormsLocally(forms, deleteFormDeletedInOtherClients = false)
              _formResponse.postValue(Resource.Success(it))
            }
          } else {
            // For a non-2xx response, the error body's text becomes the message, or "SERVER ERROR"
            // when there is no error body.
            _formResponse.postValue(Resource.Error(result.errorBody()?.string() ?: "SERVER ERROR"))
          }
          } catch (e: Exception) {
            _formResponse.postValue(Resource.Error(e.message ?: "ERROR"))
          }
        }
      else {
        _formResponse.postValue(Resource.Error("FORM ID NOT FOUND"))
      }
    } catch (e: Exception) {
      _formResponse.postValue(Resource.Error(e.message ?: "ERROR"))
    }
  }

  /**
   * Follows the same path as getFromServer for forms, but uses the quiz repository.
   */
  fun getQuizFromServer(quizId: String?) {
    _quizResponse.postValue(Resource.Loading())
    try {
      if (quizId != null)
        viewModelScope.launch {
          try {
          val result = quizRepository.getQuizById(quizId)
          if (result.isSuccessful) {
            val quiz = result.body()
            if (quiz == null) {
              _quizResponse.postValue(Resource.Error("SERVER ERROR"))
              return@launch
            }
            quiz.let {
              val quizList = arrayListOf(it)
              quizRepository.saveAllQuizLocally(quizList, deleteQuizDeletedInOtherClients = false)
              _quizResponse.postValue(Resource.Success(it))
            }
          } else {
            _quizResponse.postValue(Resource.Error(result.errorBody()?.string() ?: "SERVER ERROR"))
          }
          } catch (e: Exception) {
            _quizResponse.postValue(Resource.Error(e.message ?: "ERROR"))
          }
        }
      else {
        // A null quiz id posts the same "FORM ID NOT FOUND" message as the form path.
        _quizResponse.postValue(Resource.Error("FORM ID NOT FOUND"))
      }
    } catch (e: Exception) {
      _quizResponse.postValue(Resource.Error(e.message ?: "ERROR"))
    }
  }

  /**
   * Runs synchronously on the caller's thread. A null id returns false without touching the
   * repository.
   */
  fun checkIfFormExistLocally(formId: String?): Boolean {
    return if (formId != null) formRepository.didFormExist(formId) else false
  }

  fun checkIfQuizExistLocally(quizId: String?): Boolean {
    return if (quizId != null) quizRepository.didQuizExist(quizId) else false
  }

  /**
   * Runs the form call and then the quiz call. If the form call throws, the quiz call is skipped,
   * and nothing is reported.
   */
  fun setNotified() {
    viewModelScope.launch {
      try {
        formRepository.setNotified()
        quizRepository.setNotified()
      } catch (ex: Exception) {
        // Failures are ignored; local notifications stay untouched
      }
    }
  }
}
