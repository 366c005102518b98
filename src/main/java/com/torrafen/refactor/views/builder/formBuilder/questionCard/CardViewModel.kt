/*
 * Backs a question card with two server operations through the form and quiz repositories.
 * deleteImageAttachmentAndTheme sends the chosen image URL in small JSON bodies to remove it as a
 * theme and as an attachment in both repositories, without checking the responses. getOGData
 * fetches link preview data for a URL and publishes Loading, then Success or Error, through
 * ogDataResponse. Only the latest OG request is tracked, in currentJob, so a new call can cancel
 * the one before it.
 */
package com.torrafen.refactor.views.builder.formBuilder.questionCard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.repository.FormRepository
import com.torrafen.refactor.repository.QuizRepository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

@HiltViewModel
class CardViewModel @Inject constructor(
    private val formRepository: FormRepository,
    private val quizRepository: QuizRepository
) : ViewModel() {

    private val _ogDataResponse = MutableLiveData<Resource<ResponseBody>>()
    val ogDataResponse: LiveData<Resource<ResponseBody>> = _ogDataResponse

    /**
     * Holds the most recent getOGData coroutine, so the next call can cancel it before starting
     * its own fetch.
     */
    private var currentJob: Job? = null

    fun deleteImageAttachmentAndTheme(selectedImage: String?) {
        // Runs on its own IO scope rather than viewModelScope, so the deletions are not cancelled
        // when the ViewModel is cleared; a single try covers all four calls, so an exception
        // thrown by one call skips the calls after it.
        CoroutineScope(Dispatchers.IO).launch {
          try {
            val themeJsonObject = JSONObject()
            themeJsonObject.put("theme_image_url", selectedImage)
            val themeRequestBody = themeJsonObject
                .toString()
                .toRequestBody(
                    "application/json".toMediaTypeOrNull()
                )

            formRepository.deleteTheme(themeRequestBody)
            quizRepository.deleteTheme(themeRequestBody)

            val jsonObject = JSONObject()
            jsonObject.put("form_image_url", selectedImage)
            val requestBody = jsonObject.toString().toRequestBody(
                "application/json".toMediaTypeOrNull()
            )

            formRepository.deleteAttachment(requestBody)

            val quizJsonObject = JSONObject()
            quizJsonObject.put("quiz_image_url", selectedImage)
            val quizRequestBody = quizJsonObject
                .toString()
                .toRequestBody(
                    "application/json".toMediaTypeOrNull()
                )

            quizRepository.deleteAttachment(quizRequestBody)
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
    }

    fun getOGData(url: String) {
        // Cancelling first keeps a slower, earlier response from overwriting the result for the
        // new URL.
        currentJob?.cancel()

        _ogDataResponse.postValue(Resource.Loading())
        currentJob = viewModelScope.launch {
            _ogDataResponse.postValue(try {
                val response = formRepository.getOgData(url)
                if (response.isSuccessful) {
                    response.body()
                        ?.let { Resource.Success(it) }
                        ?: Resource.Error("RESPONSE BODY EMPTY")
                } else {
                    Resource.Error(response.errorBody()?.string().toString())
                }
            } catch (e: CancellationException) {
                // Rethrown so a cancelled fetch ends quietly instead of posting an Error over the
                // newer request's Loading.
                throw e
            } catch (e: Exception) {
                // Handle any other errors
                Resource.Error(e.message ?: "Error")
            })
        }
    }
}
