/*
 * ViewModel behind the controls for one quiz: it loads the quiz and its draft from local storage
 * by `id`, and sends favourite, status and leave-collaboration requests to the server. Each
 * request posts Loading to its LiveData, then Success or Error, and mirrors a successful change in
 * the local database. `id` must be assigned before any method that reads it. `getLocalQuizById`
 * must have filled `quizFromLocal` before the favourite, status and delete actions have a quiz to
 * work on.
 */
package com.torrafen.refactor.views.quizControl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.apiResponse.FavouriteResult
import com.torrafen.refactor.models.apiResponse.MultiFavouriteQuiz
import com.torrafen.refactor.models.apiResponse.ResultBoolean
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.models.dbmodels.QuizDraft
import com.torrafen.refactor.repository.DraftRepository
import com.torrafen.refactor.repository.QuizRepository
import com.torrafen.refactor.views.dashboard.DashboardActivity
import dagger.hilt.android.lifecycle.HiltViewModel
import io.realm.kotlin.ext.copyFromRealm
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.map
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import javax.inject.Inject

@HiltViewModel
class QuizControlViewModel @Inject constructor(private val quizRepository: QuizRepository, private val draftRepository: DraftRepository) : ViewModel(){
    /**
     * Lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var id : String
    private val _statusResponse = MutableLiveData<Resource<ResultBoolean>>()
    val statusResponse : LiveData<Resource<ResultBoolean>> get() = _statusResponse

    private val _favResultQuiz = MutableLiveData<Resource<FavouriteResult>>()
    val favResultQuiz : LiveData<Resource<FavouriteResult>> get() = _favResultQuiz

    private val _leaveCollaborationResponse = MutableLiveData<Resource<ResponseBody>>()
    val leaveCollaborationResponse: LiveData<Resource<ResponseBody>> get() = _leaveCollaborationResponse

    /**
     * Set only by `getLocalQuizById`; the other methods read its current value when they run.
     */
    val _quizFromLocal = MutableLiveData<Quiz>()
    val quizFromLocal : LiveData<Quiz> get() = _quizFromLocal

    /**
     * Both fields are written by `getQuizFromDraft`; `localDraft` is also queued for restore when
     * the quiz is deleted.
     */
    var isDraftPresent = false
    var localDraft : QuizDraft? = null

    fun setQuizAsFavourite(){
        // With no quiz loaded, the list still holds one entry, an empty string, rather than being
        // empty.
        val ids = arrayListOf(_quizFromLocal.value?.id ?: "")
        val quiz = MultiFavouriteQuiz(ids, _quizFromLocal.value?.dateFavoured)
        viewModelScope.launch(Dispatchers.IO){
            _favResultQuiz.postValue(Resource.Loading())
            try {
                val response = quizRepository.setMultiFavourite(quiz)
                if(response.isSuccessful){
                    if(response.body() != null){
                        _favResultQuiz.postValue(Resource.Success(response.body()!!))
                        // The local favourite state is updated only after Success is posted; a
                        // null `result` is stored as an empty string.
                        quizRepository.updateQuizFavouriteLocally(ids, response.body()?.result ?: "")
                    }else{
                        _favResultQuiz.postValue(Resource.Error("Error"))
                    }
                }else{
                    _favResultQuiz.postValue(Resource.Error(response.errorBody()?.string().toString()))
                }
            }catch (e: java.lang.Exception){
                _favResultQuiz.postValue(Resource.Error(e.message.toString()))
            }
        }
    }

    fun updateStatus(status: Boolean){
        // Loading is posted before the quiz is checked, so with no loaded quiz or a null id
        // nothing else is posted.
        _statusResponse.postValue(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            _quizFromLocal.value?.let {
                val quizAppData = JSONObject()
                if (it.id != null) {
                    quizAppData.put("form_id", it.id)
                    quizAppData.put("status", status)
                    val body = JSONObject()
                    // The request body takes the form
                    // {"quizAppData":{"form_id":<id>,"status":<status>}}.
                    body.put("quizAppData", quizAppData)
                    val jsonBody = body.toString().toRequestBody("application/json".toMediaType())
                    try {
                        val response = quizRepository.updateQuizStatus(jsonBody)
                        if(response.isSuccessful){
                            if(response.body() != null){
                                _statusResponse.postValue(Resource.Success(response.body()!!))
                                // The local status changes only when the server answers
                                // successfully with a non-null body.
                                quizRepository.updateQuizStatusLocally(_quizFromLocal.value?.id!!, status)
                            }else{
                                _statusResponse.postValue(Resource.Error("Server Error"))
                            }
                        }else{
                            _statusResponse.postValue(Resource.Error(response.errorBody()?.string().toString()))
                        }
                    } catch (e: java.lang.Exception) {
                        _statusResponse.postValue(Resource.Error(e.message ?: "Server Error"))
                    }
                }
            }
        }
    }

    fun deleteQuizLocally() {
        viewModelScope.launch(Dispatchers.IO) {
            if(_quizFromLocal.value?.id != null) {
                // Deleted items go to static lists on DashboardActivity as unmanaged Realm copies,
                // so they can still be read after the managed objects are deleted below.
                DashboardActivity.isQuizDeleted = true
                DashboardActivity.deletedQuiz.add(_quizFromLocal.value!!.copyFromRealm())
                localDraft?.let { DashboardActivity.deletedQuizDraft.add(it.copyFromRealm()) }
                // The draft is deleted by `id`, and the quiz by the loaded quiz's own id.
                draftRepository.deleteQuizLocally(listOf(id))
                quizRepository.deleteQuizLocally(arrayListOf(_quizFromLocal.value!!.id))
            }
        }
    }

    fun getQuizFromDraft() {
        viewModelScope.launch{
            // Takes the first emission for this id, then follows its object flow, so
            // `isDraftPresent` and `localDraft` change each time that draft changes; a null object
            // means there is no draft.
            draftRepository.getQuizDraftById(id).first().asFlow().map { it.obj as QuizDraft? }.collect {
                isDraftPresent = it != null
                localDraft = it
            }
        }
    }

    fun getLocalQuizById() {
        viewModelScope.launch{
            // Collection keeps running for the life of the ViewModel, and on viewModelScope's main
            // dispatcher `value` can be set directly.
            quizRepository.getQuizByIdLocally(id).collect{
                _quizFromLocal.value = it
            }
        }
    }

    fun leaveCollaboration(){
        val reqObj = JSONObject()
        reqObj.put("quiz_id", id)
        val reqBody = reqObj.toString().toRequestBody("application/json".toMediaType())
        _leaveCollaborationResponse.postValue(Resource.Loading())
        // This one runs on viewModelScope's default main dispatcher, while the other network calls
        // use Dispatchers.IO.
        viewModelScope.launch {
            try {
                val response = quizRepository.leaveCollaborationQuiz(reqBody)
                if(response.isSuccessful){
                    // Success requires a JSON body with a "result" key; a missing or non-JSON body
                    // makes JSONObject throw, and the catch below posts that as Error.
                    val stringResp = JSONObject(response.body()?.string() ?: "")
                    if(stringResp.has("result")) {
                        // The local quiz is removed before Success is posted, so observers see the
                        // deletion already applied.
                        quizRepository.deleteQuizLocally(arrayListOf(id))
                        _leaveCollaborationResponse.postValue(Resource.Success(response.body()))
                    } else{
                        _leaveCollaborationResponse.postValue(Resource.Error("AN ERROR OCCURRED"))
                    }
                }else{
                    _leaveCollaborationResponse.postValue(Resource.Error(response.errorBody()?.string() ?: "ERROR"))
                }
            }catch (e: java.lang.Exception){
                _leaveCollaborationResponse.postValue(Resource.Error(e.message ?: "ERROR"))
            }
        }
    }


}
