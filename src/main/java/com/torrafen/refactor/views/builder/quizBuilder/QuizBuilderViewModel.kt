/*
 * Holds the quiz being built or edited in a LiveData Resource and exposes the calls that load it,
 * save it and manage its collaborators. One of setUpForBlankQuiz, setUpForTemplatesQuiz,
 * getQuizFromDraft or getQuizFromRemote fills _quizData and seeds QuizDataHolder; screens then
 * edit the object returned by currentQuiz in place. A JSON snapshot taken at load time,
 * unChangedQuiz, is compared with the live quiz to decide whether autoSaveDraft writes a local
 * draft. updateOrCreateQuiz sends the quiz to the server and reports through quizResponse, while
 * collaborator calls report through collaboratorResponse and also update the local collaborator
 * list. The flags isEdit, isBlankQuiz, isDraftQuiz and isDuplicateQuiz change how loading and
 * saving behave, so they must be set before those calls.
 */
package com.torrafen.refactor.views.builder.quizBuilder

import android.content.Context
import android.widget.Toast

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.torrafen.R
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.common.SingleLiveEvent
import com.torrafen.refactor.models.apiResponse.QuizResponse
import com.torrafen.refactor.models.apiResponse.UpdateQuiz
import com.torrafen.refactor.models.dbmodels.Collaborators
import com.torrafen.refactor.models.dbmodels.PagesItemQuiz
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.models.dbmodels.QuizData
import com.torrafen.refactor.models.dbmodels.QuizDraft
import com.torrafen.refactor.models.dbmodels.QuizQuestions
import com.torrafen.refactor.models.dbmodels.Setting
import com.torrafen.refactor.models.dbmodels.UserInfo
import com.torrafen.refactor.models.dbmodels.WelcomeScreen
import com.torrafen.refactor.models.utilsModels.PictureStyleModel
import com.torrafen.refactor.models.utilsModels.QuizDataHolder
import com.torrafen.refactor.repository.DraftRepository
import com.torrafen.refactor.repository.FormRepository
import com.torrafen.refactor.repository.QuizRepository
import com.torrafen.refactor.repository.SubscriptionRepository
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.QuizUtils
import com.torrafen.refactor.utils.SubscriptionUtils
import com.torrafen.refactor.views.dialogs.PictureCardStyleDialog
import com.torrafen.refactor.views.interfaces.IPictureCardClickListener

import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext

import io.realm.kotlin.ext.copyFromRealm
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Hilt builds this view model from four repositories; the application context is injected
 * separately as a field.
 */
@HiltViewModel
class QuizBuilderViewModel @Inject constructor(
    private val quizRepository: QuizRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val draftRepository: DraftRepository,
    private val formRepository: FormRepository
) : ViewModel() {
    lateinit var themeJsonList : JSONArray

    /**
     * Field-injected application context, used only by saveDraftToLocal for its toast; every other
     * method takes a context from the caller.
     */
    @Inject
    @ApplicationContext
    lateinit var context: Context
    /**
     * Read by getQuizFromDraft, so it must be assigned before that call or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var quizId : String
    /**
     * When true, getQuizFromRemote may switch the purchased plan id to the plan of the quiz being
     * opened.
     */
    var isEdit = false
    /**
     * A blank quiz has no unChangedQuiz baseline, so isQuizDataChanged treats it as changed
     * whenever this is true.
     */
    var isBlankQuiz =false
    var isTemplateQuiz = false
    /**
     * With this set, updateOrCreateQuiz clears a local draft id so the server creates a new quiz.
     */
    var isDraftQuiz =false
    /**
     * Makes getQuizFromRemote strip the fetched quiz's id, collaborators, passcode and counts so
     * the save creates a copy.
     */
    var isDuplicateQuiz = false
    /**
     * Holds the user's own purchased plan id, saved before getQuizFromRemote replaces it with the
     * quiz's plan.
     */
    var actualSkuId: String? = null
    var isSettingOpened = false
    /**
     * Single source of the quiz being edited; Loading and Error states carry no quiz, and
     * currentQuiz then returns a throwaway empty Quiz.
     */
    private val _quizData: MutableLiveData<Resource<Quiz>> = MutableLiveData()
    val quizData: LiveData<Resource<Quiz>> = _quizData
    val addItemClickedEvent = SingleLiveEvent<Boolean>()
    /**
     * Deep copy of the quiz as it was loaded; serialised and compared with the live quiz to detect
     * edits.
     */
    private var unChangedQuiz = Quiz()
    /**
     * Receives the smallest invalid question index when the invalid-quiz dialog is confirmed, so
     * the screen can scroll to it.
     */
    var invalidQuestionIndex = SingleLiveEvent<Int>()
    /**
     * Used both for deep copies (toJson then fromJson) and for the string comparison in
     * isQuizDataChanged.
     */
    val gson = CommonUtils.gsonForConversion
    private val _quizResponse: MutableLiveData<Resource<QuizResponse>> = MutableLiveData()
    val quizResponse: LiveData<Resource<QuizResponse>> = _quizResponse
    private val _collaboratorResponse = MutableLiveData<Resource<Pair<Int, String>>>()
    val collaboratorResponse: LiveData<Resource<Pair<Int, String>>> = _collaboratorResponse
    /**
     * Made once per view model from "drafts" plus the creation time in milliseconds; it names
     * drafts of quizzes that have no id yet and is deleted after a successful server save.
     */
    private var draftId = "drafts${System.currentTimeMillis()}"

    /**
     * Edits made to the fallback Quiz are lost because it is never stored in _quizData.
     */
    fun currentQuiz(): Quiz = _quizData.value?.data ?: Quiz()

    /**
     * Questions of the first page only; when there are no pages it returns a new empty list that
     * is not attached to the quiz.
     */
    val quizQuestionsList: RealmList<QuizQuestions>
        get() =
            if (currentQuiz().pages.isNotEmpty()) {
                currentQuiz().pages[0].questions
            } else {
                realmListOf()
            }

    /**
     * Compares JSON strings of the baseline and the live quiz, so any field change counts; a blank
     * quiz always reports true.
     */
    fun isQuizDataChanged(): Boolean {
        if (isBlankQuiz) {
            return true
        }
        val quiz = currentQuiz()
        return try {
            gson.toJson(unChangedQuiz) != gson.toJson(quiz)
        } catch (e: JSONException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * One-shot event, so an observer that subscribes later does not see an old click again.
     */
    fun addItemClicked(clicked: Boolean) {
        addItemClickedEvent.value = clicked
    }

    /**
     * Sends the new collaborator to the server and adds them locally only after the server returns
     * their id under "result"; success carries the new collaborator count and "ADDED".
     */
    fun addCollaborator(userAdded: String?, roleId: Int?, addedBy: String) {
        val quiz = currentQuiz()
        val jsonObject = JSONObject()
        jsonObject.put("quiz_id", quiz.id)
        jsonObject.put("role", roleId)
        jsonObject.put("user_id", userAdded)
        jsonObject.put("shared_by", addedBy)
        val body = jsonObject.toString().toRequestBody("application/json".toMediaType())
        // Posted before the coroutine starts so observers show progress at once.
        _collaboratorResponse.postValue(Resource.Loading())

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = quizRepository.addCollaborator(body)
                if (response.isSuccessful) {
                    // An empty body makes JSONObject throw, which the catch below reports as an
                    // Error.
                    val responseString = response.body()?.string() ?: ""
                    val jsonResponse = JSONObject(responseString)
                    if (jsonResponse.has("result")) {
                        val collabId = jsonResponse.getString("result")
                        quiz.collaborators.add(Collaborators().apply {
                            this.id = collabId
                            this.userId = userAdded
                            this.role = roleId
                        })
                        // Saves the grown list to local storage so it matches the server.
                        quizRepository.updateQuizCollaboratorLocally(quiz.id, quiz.collaborators)
                        _collaboratorResponse.postValue(Resource.Success(Pair(quiz.collaborators.size, "ADDED")))

                    } else {
                        _collaboratorResponse.postValue(Resource.Error("AN ERROR OCCURRED"))
                    }
                } else {
                    val error = response.errorBody()?.string() ?: "ERROR"
                    _collaboratorResponse.postValue(Resource.Error(error))
                }
            } catch (e: Exception) {
                _collaboratorResponse.postValue(Resource.Error(e.message ?: "ERROR"))

            }
        }
    }

    /**
     * position must be a valid index into the quiz's collaborators; an invalid one throws on the
     * caller's thread before Loading is posted. Success carries the removed position and "DELETE".
     */
    fun deleteCollaborator(position: Int) {
        val quiz = currentQuiz()
        val jsonObject = JSONObject()
        jsonObject.put("quiz_id", quiz.id)
        jsonObject.put("collaborator_id", quiz.collaborators[position].id)
        val body = jsonObject.toString().toRequestBody("application/json".toMediaType())
        _collaboratorResponse.postValue(Resource.Loading())

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = quizRepository.removeCollaborator(body)
                if (response.isSuccessful) {
                    val deleteResponse = response.body()
                    // A null body or a false result leaves the local list untouched and reports an
                    // error.
                    if (deleteResponse == null || !deleteResponse.result) {
                        _collaboratorResponse.postValue(Resource.Error("AN ERROR OCCURRED"))
                        return@launch
                    }
                    val responseString = response.body()

                    if (responseString != null) {
                        // Removed locally only after the server confirms, then saved so local
                        // storage matches.
                        quiz.collaborators.removeAt(position)
                        quizRepository.updateQuizCollaboratorLocally(quiz.id, quiz.collaborators)
                        _collaboratorResponse.postValue(
                            Resource.Success(
                                Pair(
                                    position,
                                    "DELETE"
                                )
                            )
                        )
                    } else {
                        _collaboratorResponse.postValue(Resource.Error("AN ERROR OCCURRED"))
                    }
                } else {
                    val error = response.errorBody()?.string() ?: "ERROR"
                    _collaboratorResponse.postValue(Resource.Error(error))
                }
            } catch (e: Exception) {
                _collaboratorResponse.postValue(Resource.Error(e.message ?: "ERROR"))

            }
        }
    }

    /**
     * Sends the role change for the collaborator at position, with changedBy as user_id; success
     * carries that position and "UPDATE".
     */
    fun changeCollaboratorRole(position: Int, roleId: Int?, changedBy: String) {
        val quiz = currentQuiz()
        val jsonObject = JSONObject()
        jsonObject.put("quiz_id", quiz.id)
        jsonObject.put("collaborator_id", quiz.collaborators[position].id)
        jsonObject.put("role", roleId)
        jsonObject.put("user_id", changedBy)

        val body = jsonObject.toString().toRequestBody("application/json".toMediaType())
        _collaboratorResponse.postValue(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = quizRepository.changeCollaboratorRole(body)
                if (response.isSuccessful) {
                    val updateResponse = response.body()
                    if (updateResponse == null || !updateResponse.result) {
                        _collaboratorResponse.postValue(Resource.Error("AN ERROR OCCURRED"))
                        return@launch
                    }
                    val responseString = response.body()
                    if (responseString != null) {
                        // The role is changed in memory and saved locally only after the server
                        // reports result true.
                        quiz.collaborators[position].role = roleId
                        quizRepository.updateQuizCollaboratorLocally(quiz.id, quiz.collaborators)
                        _collaboratorResponse.postValue(
                            Resource.Success(
                                Pair(
                                    position,
                                    "UPDATE"
                                )
                            )
                        )
                    } else {
                        _collaboratorResponse.postValue(Resource.Error("AN ERROR OCCURRED"))
                    }
                } else {
                    val error = response.errorBody()?.string() ?: "ERROR"
                    _collaboratorResponse.postValue(Resource.Error(error))
                }
            } catch (e: Exception) {
                _collaboratorResponse.postValue(Resource.Error(e.message ?: "ERROR"))
            }
        }
    }

    /**
     * Fetches link preview data for url, stores the parsed JSON in ogData, then posts Success to
     * ogDataResponse; a null body posts an Error and leaves ogData unchanged.
     */
    fun getOGData(url: String) {
        _ogDataResponse.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val response = formRepository.getOgData(url)
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        val gson = Gson()
                        ogData = gson.fromJson(
                            response.body()?.string(),
                            JsonObject::class.java
                        )
                    } else {
                        _ogDataResponse.postValue(Resource.Error("RESPONSE BODY EMPTY"))
                        return@launch
                    }
                    _ogDataResponse.postValue(Resource.Success(response.body()!!))
                } else {
                    _ogDataResponse.postValue(Resource.Error(response.errorBody()?.string().toString()))
                }
            } catch (e: Exception) {
                _ogDataResponse.postValue(Resource.Error(e.message ?: "Error"))
            }
        }
    }

    /**
     * Fire-and-forget removal of local drafts by id; launched in viewModelScope, so it is
     * cancelled if the view model is cleared.
     */
    private fun deleteQuizDraft(quizId: List<String>) {
        viewModelScope.launch {
            draftRepository.deleteQuizzesLocally(quizId)
        }
    }

    /**
     * Saves the quiz to the server. When offline it shows a toast and returns without posting any
     * state; otherwise it posts Loading and then Success or Error to quizResponse.
     */
    fun updateOrCreateQuiz(context: Context) {
        FirebaseUtils.logEvent(context, "sh_quiz_builder_submit")
        if (!CommonUtils.isDeviceOnline(context)) {
            Toast.makeText(
                context, context.getString(
                    R.string.no_connection
                ), Toast.LENGTH_SHORT
            ).show();
            return
        }
        _quizResponse.postValue(Resource.Loading())

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val quizObject = currentQuiz()
                // Keeps the id as loaded, before it may be cleared below, so the draft stored
                // under that id can be deleted after saving.
                val isEditMode = quizObject.id
                // A draft id such as "drafts123" exists only locally; clearing it sends the quiz
                // down the create branch, so the server assigns a real id.
                if (isDraftQuiz && isEditMode.startsWith("drafts", true)) {
                    quizObject.id = ""
                }
                // A non-empty id means an update, which only stamps edit time, source and editor;
                // an empty id means a create, which resets creation fields and storage use.
                if (quizObject.id.isNotEmpty()) {
                    quizObject.dateEdited = System.currentTimeMillis().toString()
                    quizObject.updationSource = "android"
                    quizObject.lastEditedBy =
                        UserRepository.getUserAccountEmail(context)
                } else {
                    quizObject.id = ""
                    quizObject.dateCreated = System.currentTimeMillis().toString()
                    quizObject.dateEdited = System.currentTimeMillis().toString()
                    quizObject.creationSource = "android"
                    quizObject.updationSource = null
                    quizObject.storageUsed = 0L

                }
                // Needs at least one page; with none, pages[0] throws and the catch posts an
                // Error.
                quizObject.featureVersion =
                    QuizUtils.getFeatureVersion(quizObject.pages[0].questions)

                val quizResponseObject = UpdateQuiz()
                quizResponseObject.quizAppData = quizObject
                val response = quizRepository.updateOrCreateQuiz(quizResponseObject)
                if (response.isSuccessful) {
                    val responseObject = response.body()

                    // Any response that reaches this point counts as a successful save for
                    // observers; these flags decide only whether the returned quiz is written to
                    // local storage and its drafts deleted.
                    val isLowScore =
                        responseObject?.userBlocked == true || responseObject?.user_can_save_data == false
                    // currentQuiz() is the same object as quizObject, so a draft whose id was
                    // cleared above never counts as a background edit.
                    val isBackgroundEdit =
                        (responseObject?.result != true) && currentQuiz().id.isNotEmpty()

                    val shouldUpdateLocal = !isLowScore && !isBackgroundEdit

                    if (shouldUpdateLocal) {
                        val quiz = responseObject?.quizData
                        if (quiz != null) {
                            quizRepository.updateQuizLocally(quiz)

                            // Deletes both the draft kept under the original id and this
                            // instance's draftId, so neither remains after a successful save.
                            val quizIds = listOf(isEditMode, draftId)
                            deleteQuizDraft(quizIds)
                        }
                    }

                    // A null body throws here and is reported as an Error by the catch.
                    _quizResponse.postValue(Resource.Success(response.body()!!))
                    QuizUtils.saveAutoCompleteQuestions(responseObject?.quizData, context);
                } else {
                    _quizResponse.postValue(Resource.Error(response.errorBody()?.string() ?: "Error"))
                }

            } catch (e: Exception) {
                _quizResponse.postValue(Resource.Error(e.message ?: "Error"))
            }
        }
    }

    /**
     * Runs in a standalone CoroutineScope, so it continues after the view model is cleared. The
     * same URL is sent as a form and quiz theme and as a form and quiz attachment; results are
     * ignored, and an exception skips the remaining calls.
     */
    fun deleteImageAttachmentAndTheme(selectedImage: String?) {
        CoroutineScope(Dispatchers.IO).launch {
          try {
            val themeObject = JSONObject()
            themeObject.put("theme_image_url", selectedImage)
            val body = themeObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

            formRepository.deleteTheme(body)
            quizRepository.deleteTheme(body)

            val formImageObject = JSONObject()
            formImageObject.put("form_image_url", selectedImage)
            val attachRequestBody =
                formImageObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
            formRepository.deleteAttachment(attachRequestBody)

            val quizAttachObject = JSONObject()
            quizAttachObject.put("quiz_image_url", selectedImage)
            val quizRequestBody =
                quizAttachObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
            quizRepository.deleteAttachment(quizRequestBody)
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
    }

    /**
     * Mutates the given template quiz with quiz defaults, then takes the baseline after the
     * defaults are applied, so they do not count as user edits.
     */
    fun setUpForTemplatesQuiz(context: Context, quiz: Quiz) {
        val userEmail = UserRepository.getUserAccountEmail(context)
        quiz.isQuiz = true
        quiz.isQuizzoryV2 = true
        quiz.welcomeScreen?.buttonText = context.getString(
            R.string.start
        )
        quiz.welcomeScreen?.showButton = true
        val setting = Setting()
        setting.showQuestionNumber = true
        setting.allowSummaryView = true
        quiz.setting = setting
        val quizData = QuizData()
        val userInfo = UserInfo()
        userInfo.userInfo1 = context.getString(
            R.string.name
        )
        quizData.userInfo = userInfo
        quiz.quizData = quizData
        quiz.userId = userEmail;
        // A JSON round trip gives a separate copy, so later edits to quiz do not change the
        // baseline.
        unChangedQuiz = gson.fromJson(gson.toJson(quiz), Quiz::class.java)
        _quizData.postValue(Resource.Success(quiz))
        QuizDataHolder.initializeQuizData(quiz)
    }

    /**
     * Fire-and-forget request; nothing here reads its result.
     */
    fun getAbuseAndBlockedWords(){
        CoroutineScope(Dispatchers.IO).launch {
            quizRepository.getAbuseAndBlockedWords()
        }
    }

    /**
     * Builds a new quiz with one empty page, so pages[0] exists for quizQuestionsList and
     * updateOrCreateQuiz. No baseline is taken; isBlankQuiz covers change detection.
     */
    fun setUpForBlankQuiz(context: Context) {
        val userEmail = UserRepository.getUserAccountEmail(context)
        val quizObject = Quiz()
        val pagesItem = PagesItemQuiz()
        val pagesList = realmListOf(pagesItem)
        quizObject.pages = pagesList
        quizObject.isQuiz = true
        quizObject.isQuizzoryV2 = true
        val welcomeScreen = WelcomeScreen()
        welcomeScreen.buttonText = context.getString(
            R.string.start
        )
        welcomeScreen.showButton = true
        welcomeScreen.showScreen = true
        quizObject.welcomeScreen = welcomeScreen

        val setting = Setting()
        setting.showQuestionNumber = true
        setting.allowSummaryView = true
        quizObject.setting = setting
        val quizData = QuizData()
        val userInfo = UserInfo()
        userInfo.userInfo1 = context.getString(
            R.string.name
        );
        quizData.userInfo = userInfo
        quizObject.quizData = quizData
        quizObject.userId = userEmail
        // The theme is set only for blank quizzes; template and remote quizzes keep their own.
        quizObject.theme = "classic_theme"

        _quizData.postValue(Resource.Success(quizObject))
        QuizDataHolder.initializeQuizData(quizObject)
    }


    /**
     * Declared below getOGData, but property initializers run during construction, so it already
     * exists whenever that method is called.
     */
    private val _ogDataResponse: MutableLiveData<Resource<ResponseBody>> = MutableLiveData()
    val ogDataResponse: LiveData<Resource<ResponseBody>> = _ogDataResponse
    var ogData: JsonObject? = null


    /**
     * Writes a draft only when isQuizDataChanged reports a difference from the loaded state.
     */
    fun autoSaveDraft() {
        if (isQuizDataChanged()) {
            saveDraftToLocal()
        }
    }

    /**
     * Converts the live quiz into a separate QuizDraft through JSON, so the placeholder titles
     * below change only the saved copy. Both dates are reset to now on every save.
     */
    fun saveDraftToLocal() {
        viewModelScope.launch {
            val quizData = currentQuiz()
            val quizDraft = gson.fromJson(gson.toJson(quizData), QuizDraft::class.java)
            quizDraft.dateCreated = System.currentTimeMillis().toString()
            quizDraft.dateEdited = System.currentTimeMillis().toString()
            if (quizDraft.welcomeScreen?.title == null || quizDraft.welcomeScreen?.title?.isEmpty() == true) {
                quizDraft.welcomeScreen?.title = "Untitled"
            }
            if (quizDraft.pages.isNotEmpty()){
                quizDraft.pages[0].questions?.forEachIndexed { index, questions ->
                    if (questions.title == null || questions.title?.isBlank() == true) {
                        // The position in the title is 1-based; a blank question at index 2
                        // becomes "Untitled Question 3".
                        questions.title = "Untitled Question ${index + 1}"
                    }
                }
            }

            // A quiz without an id is saved under this instance's draftId, so repeated autosaves
            // of a new quiz use one id.
            if (quizDraft.id.isEmpty()) {
                quizDraft.id = draftId
            }
            draftRepository.saveQuizDraftLocally(quizDraft)
            // viewModelScope runs on the main dispatcher, so the toast is shown on the UI thread
            // after the save returns.
            Toast.makeText(
                context,
                context.getString(R.string.quiz) + " " + context.getString(
                    R.string.saved
                ),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    /**
     * Runs on the caller's thread. copyFromRealm detaches the draft so it can be edited without a
     * write transaction, and the live quiz and the baseline are two separate copies made from the
     * same JSON.
     */
    fun getQuizFromDraft() {
        val quizDraft = draftRepository.getQuizDraftById(quizId).first().find()?.copyFromRealm()
        val quizData = gson.fromJson(gson.toJson(quizDraft), Quiz::class.java)
        unChangedQuiz = gson.fromJson(gson.toJson(quizDraft), Quiz::class.java)
        _quizData.postValue(Resource.Success(quizData))
        QuizDataHolder.initializeQuizData(quizData)
    }

    /**
     * Loads a quiz by id. The baseline is taken before isPublish is cleared and before the
     * duplicate changes, so a duplicated quiz always counts as changed.
     */
    fun getQuizFromRemote(quizId: String, context: Context) {
        _quizData.postValue(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = quizRepository.getQuizById(quizId)
                if (!response.isSuccessful) {
                    _quizData.postValue(Resource.Error(response.errorBody()?.string().toString()))
                    return@launch
                }
                val resp = if (response.body() != null) {
                    response.body()!!
                } else {
                    _quizData.postValue(Resource.Error("Form Not Found"))
                    return@launch
                }
                unChangedQuiz =
                    gson.fromJson(gson.toJson(resp), Quiz::class.java)
                resp.isPublish = null
                if (isDuplicateQuiz) {
                    resp.collaborators = realmListOf()
                    resp.id = ""
                    resp.setting?.passcode = null
                    resp.responseCount = 0
                    // Marks the copy in its title; a title of "Exam" becomes "Exam (" plus the
                    // localized copy string plus ")".
                    resp.welcomeScreen?.title =
                        resp.welcomeScreen?.title + " (${context.getString(R.string.copy)})"
                    resp.userId = UserRepository.getUserAccountEmail(context)
                    resp.lastEditedBy = null
                    resp.dateFavoured = null
                }

                // When editing as a collaborator (email matched ignoring case) on a quiz whose
                // plan maps to one of the three listed plan ids, the user's own plan id is kept in
                // actualSkuId and the quiz's plan id is set as the purchased one.
                if(isEdit){
                    val collabsCurrent = resp.collaborators.firstOrNull {
                        it.userId.equals(UserRepository.getUserAccountEmail(context), true)
                    }
                    if(collabsCurrent != null){
                        val skuId = resp.subscriptionData?.currentSubscription?.plan?.let {
                            SubscriptionUtils.getSkuIdFromPlan(it)
                        }
                        if(skuId != null && (skuId.equals("com.torrafen.free", true) || skuId.equals("com.torrafen.starter", true) || skuId.equals("com.torrafen.starter.yearly", true ))){
                            actualSkuId = subscriptionRepository.purchasedSkuId.value
                            subscriptionRepository.setPurchasedSkuId(skuId)
                        }

                    }

                }


                _quizData.postValue(Resource.Success(resp))
                QuizDataHolder.initializeQuizData(resp)
            } catch (e: Exception) {
                _quizData.postValue(Resource.Error(e.message ?: "Error"))
            }
        }
    }

    /**
     * Shows a warning dialog for a failed validation. The triple's second value holds message and
     * title, and its third holds the invalid question indices; the Boolean is not read here.
     */
    fun quizDataInvalidDialog(validFormData: Triple<Boolean, Pair<String?, String?>, List<Int>>, context: Context) {
        val model = PictureStyleModel()
        // When the title is the incomplete-question text, the count is put in front: three indices
        // give "3 - " followed by that text. Otherwise the title is used, or the warning string
        // when it is null.
        model.title = if ((validFormData.second as Pair<*, *>).second == context.getString(
                R.string.incomplete_question
            )
        ) {
            "${(validFormData.third as List<*>).size} - ${
                context.getString(
                    R.string.incomplete_question
                )
            }"
        } else {
            (validFormData.second as Pair<*, *>).second as String?
                ?: context.getString(R.string.warning)
        }
        model.message = (validFormData.second as Pair<*, *>).first as String? ?: ""
        model.positiveButtonText = context.getString(
            R.string.ok
        )
        model.imageId = R.drawable.ic_warning_white_vector
        val dialog = PictureCardStyleDialog(
            context, model
        )
        // Confirming dismisses the dialog and emits the smallest invalid index; for indices [4, 1,
        // 7] it emits 1. An empty list emits nothing.
        model.pictureCardClickListener = object : IPictureCardClickListener {
            override fun triggerPositiveButtonAction() {
                dialog.dismiss()
                if ((validFormData.third as List<*>).isNotEmpty()) {
                    @Suppress("UNCHECKED_CAST")
                    invalidQuestionIndex.value = (validFormData.third as List<Int>).min()
                }
            }

            override fun triggerNegativeButtonAction() {
                dialog.dismiss()
            }

        }
        dialog.show()
    }

}
