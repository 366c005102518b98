/*
 * Deletes an image's theme and attachment records, and fetches data for a URL whose result is
 * exposed as LiveData. Deletion sends the same image URL under three JSON keys to the form and
 * quiz repositories in sequence on the IO dispatcher, and only prints errors. getOGData cancels
 * any earlier fetch, posts Loading, then posts Success or Error to ogDataResponse for observers to
 * read.
 */
package com.torrafen.refactor.views.builder.quizBuilder.questionCard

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
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONObject

@HiltViewModel
class QuizCardViewModel @Inject constructor(private val formRepository: FormRepository,
                                    private val quizRepository: QuizRepository):ViewModel() {
    /**
     * Holds the running getOGData job so that a newer call can cancel it. Only getOGData reads or
     * writes it.
     */
    private var currentJob: Job? = null

    private val _ogDataResponse = MutableLiveData<Resource<ResponseBody>>()
    val ogDataResponse: LiveData<Resource<ResponseBody>> = _ogDataResponse

    /**
     * Runs in a new CoroutineScope rather than viewModelScope, so clearing the ViewModel does not
     * cancel it. If selectedImage is null, org.json's put removes the key and each body becomes
     * "{}".
     */
    fun deleteImageAttachmentAndTheme(selectedImage : String?){
            CoroutineScope(Dispatchers.IO).launch {
              try {
                val themeImageUrlJsonObject = JSONObject()
                themeImageUrlJsonObject.put("theme_image_url",selectedImage)
                val themeImageUrlRequestBody : RequestBody =
                    themeImageUrlJsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
                // The one theme body is passed to both repositories. All calls share one try, so
                // an exception stops every later call.
                formRepository.deleteTheme(themeImageUrlRequestBody)
                quizRepository.deleteTheme(themeImageUrlRequestBody)
                val formImageUrlJsonObject = JSONObject()
                formImageUrlJsonObject.put("form_image_url",selectedImage)
                val formImageUrlRequestBody : RequestBody =
                    formImageUrlJsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
                formRepository.deleteAttachment(formImageUrlRequestBody)
                val quizImageUrlJsonObject = JSONObject()
                quizImageUrlJsonObject.put("quiz_image_url",selectedImage)
                val quizImageUrlRequestBody : RequestBody =
                    quizImageUrlJsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
                quizRepository.deleteAttachment(quizImageUrlRequestBody)
              } catch (e: Exception) {
                e.printStackTrace()
              }
            }
    }

    fun getOGData(url : String){
        currentJob?.cancel()
        // Loading is posted before the launch, so observers see it before any result.
        _ogDataResponse.postValue(Resource.Loading())
        currentJob = viewModelScope.launch {
            try {
                val response = formRepository.getOgData(url)
                if(response.isSuccessful){
                    response.body()?.let {
                        _ogDataResponse.postValue(Resource.Success(it))
                    }?:_ogDataResponse.postValue(Resource.Error("RESPONSE BODY EMPTY"))
                }else{
                    // If errorBody is null, toString turns it into the text "null".
                    _ogDataResponse.postValue(Resource.Error(response.errorBody()?.string().toString()))
                }
            }catch (e : Exception){
                // Rethrows cancellation so that a job cancelled by a newer call does not post an
                // Error over the newer result.
                if (e is CancellationException) throw e
                _ogDataResponse.postValue(Resource.Error(e.message ?: "Error"))
            }
        }
    }
}
