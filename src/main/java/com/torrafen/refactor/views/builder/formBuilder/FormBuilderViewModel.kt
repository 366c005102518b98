/*
 * Holds the form being built, or the form a copy is made from, in a LiveData wrapped in Resource,
 * and runs the screen's loading, autosave, submit and collaborator actions. A load path (draft,
 * remote, blank or template) posts a Form and usually also stores a JSON-round-tripped copy in
 * unChangedForm. isFormDataChanged compares that copy with the live form to decide whether
 * autosave writes a FormDraft. updateOrCreateForm sends the live form to the server, caches the
 * returned form and removes stale drafts. Collaborator calls change the live form's collaborator
 * list only after the server confirms, then report through collaboratorResponse. In edit mode the
 * subscription repository's SKU may be swapped for the form's plan, and onCleared puts the saved
 * SKU back.
 */
package com.torrafen.refactor.views.builder.formBuilder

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
import com.torrafen.refactor.models.apiResponse.FormResponse
import com.torrafen.refactor.models.apiResponse.UpdateForm
import com.torrafen.refactor.models.dbmodels.Collaborators
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.dbmodels.FormDraft
import com.torrafen.refactor.models.dbmodels.PagesItem
import com.torrafen.refactor.models.dbmodels.Questions
import com.torrafen.refactor.models.dbmodels.Setting
import com.torrafen.refactor.models.dbmodels.WelcomeScreen
import com.torrafen.refactor.models.utilsModels.FormDataHolder
import com.torrafen.refactor.models.utilsModels.PictureStyleModel
import com.torrafen.refactor.repository.DraftRepository
import com.torrafen.refactor.repository.FormRepository
import com.torrafen.refactor.repository.QuizRepository
import com.torrafen.refactor.repository.SubscriptionRepository
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.FirebaseUtils
import com.torrafen.refactor.utils.FormUtils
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

@HiltViewModel
class FormBuilderViewModel @Inject constructor(
    val formRepository: FormRepository,
    private val subscriptionRepository: SubscriptionRepository,
    private val draftRepository: DraftRepository,
    val quizRepository: QuizRepository
) : ViewModel() {

    /**
     * Field-injected after the constructor runs, so it cannot be used during construction.
     * saveDraftToLocal uses it for its Toast.
     */
    @Inject
    @ApplicationContext
    lateinit var context: Context

    var isEdit: Boolean = false

    val gson: Gson = CommonUtils.getGsonForConversion()

    var isTemplateForm: Boolean = false

    var isBlankForm: Boolean = false

    var isDuplicateForm: Boolean = false

    var isDraftForm: Boolean = false

    var isSettingOpened = false

    var isFileUploadAdded: Boolean = false

    /**
     * Must be assigned before getFormFromDraft is called, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var formId: String

    /**
     * Starts as Loading, so observers see a loading state until one of the load or setup methods
     * posts Success. Every writer uses postValue, so a new value is only visible after the main
     * thread dispatches it.
     */
    private val _formData: MutableLiveData<Resource<Form>> = MutableLiveData(Resource.Loading())

    val formLiveData: LiveData<Resource<Form>> = _formData

    /** The form being built, as currentForm() gives it. */
    val formData: Form get() = currentForm()

    var dividers = arrayOf("2", "3", "8", "9", "14", "15", "16", "17")

    val addItemClickedEvent = SingleLiveEvent<Boolean>()

    var invalidQuestionIndex: SingleLiveEvent<Int> = SingleLiveEvent()

    private var _formResponse: MutableLiveData<Resource<FormResponse>> = MutableLiveData()

    val formResponse: LiveData<Resource<FormResponse>> = _formResponse

    private var _collaboratorResponse: MutableLiveData<Resource<Pair<Int, String>>> = MutableLiveData()

    val collaboratorResponse: LiveData<Resource<Pair<Int, String>>> = _collaboratorResponse

    /**
     * Baseline for change detection, produced by a JSON round-trip so it shares no objects with
     * the live form. It stays an empty Form() until a draft, remote or template load replaces it.
     */
    private var unChangedForm: Form = Form()

    /**
     * Holds the repository's purchased SKU from before getFormFromRemote replaced it with the
     * form's SKU, so onCleared can restore it. Null means no swap happened.
     */
    var actualSkuId: String? = null

    /**
     * Lateinit, so callers should check isThemeJsonInitialized before reading it.
     */
    lateinit var themeJsonList: JSONArray

    /**
     * Fixed once per ViewModel, so repeated autosaves of a form without an id overwrite the same
     * draft instead of creating new ones. The "drafts" prefix is what updateOrCreateForm checks to
     * recognise a local-only id.
     */
    private var draftId: String = "drafts${System.currentTimeMillis()}"

    /**
     * Falls back to a new, unattached Form() when the LiveData holds no data, as in the initial
     * Loading state. Changes made to that fallback are not stored anywhere.
     */
    fun currentForm(): Form {
        return _formData.value?.data ?: Form()
    }

    /**
     * Fire-and-forget on viewModelScope. updateOrCreateForm does not wait for the deletion to
     * finish.
     */
    private fun deleteFormDraft(formId: List<String>) {
        viewModelScope.launch {
            draftRepository.deleteFormsLocally(formId)
        }
    }

    /* Collaborator */
    fun addCollaborator(userAdded: String?, roleId: Int?, addedBy: String) {
        val form = currentForm()
        val jsonObject = JSONObject().apply {
            put("form_id", form.id)
            put("role", roleId)
            put("user_id", userAdded)
            put("shared_by", addedBy)
        }
        val body =
            jsonObject.toString().toRequestBody(
                "application/json".toMediaType()
            )
        _collaboratorResponse.postValue(Resource.Loading())

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = formRepository.addCollaborator(body)
                if (!response.isSuccessful) {
                    _collaboratorResponse.postValue(Resource.Error(response.errorBody()?.string() ?: "ERROR"))
                    return@launch
                }

                // An empty or non-JSON body makes the JSONObject constructor throw, and the catch
                // below posts that message as the error.
                val result = response.body()?.string() ?: ""
                val resultJSON = JSONObject(result)
                if (resultJSON.has("result")) {
                    val collaboratorId = resultJSON.getString("result")

                    val collaborators = form.collaborators
                    val collaborator = Collaborators().apply {
                        this.id = collaboratorId
                        this.userId = userAdded
                        this.role = roleId
                    }
                    collaborators.add(collaborator)
                    formRepository.updateFormCollaboratorLocally(currentForm().id, form.collaborators)
                    _collaboratorResponse.postValue(Resource.Success(Pair(form.collaborators.size, "ADDED")))
                }else{
                    _collaboratorResponse.postValue(Resource.Error("AN ERROR OCCURRED"))
                }


            } catch (e: Exception) {
                _collaboratorResponse.postValue(Resource.Error(e.message ?: "ERROR"))
            }
        }
    }

    /**
     * position must be a valid index into collaborators. It is read before the coroutine starts,
     * so a bad index throws to the caller rather than into the catch block.
     */
    fun changeCollaboratorRole(position: Int, roleId: Int?, changedBy: String) {
        val form = currentForm()
        val jsonObject = JSONObject().apply {
            put("form_id", form.id)
            put("collaborator_id", form.collaborators[position].id)
            put("role", roleId)
            put("user_id", changedBy)
        }
        val body =
            jsonObject.toString().toRequestBody(
                "application/json".toMediaType()
            )
        _collaboratorResponse.postValue(Resource.Loading())

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = formRepository.changeCollaboratorRole(body)
                if (!response.isSuccessful) {
                    _collaboratorResponse.postValue(Resource.Error(response.errorBody()?.string() ?: "ERROR"))
                    return@launch
                }

                // Only an explicit true result updates the role. A false result, a null result or
                // a null body all post the same generic error. Success carries the position, so a
                // single row can be refreshed.
                if (response.body()?.result == true){
                    if (response.body() != null){
                        form.collaborators[position].role = roleId
                        formRepository.updateFormCollaboratorLocally(currentForm().id, form.collaborators)
                        _collaboratorResponse.postValue(Resource.Success(Pair(position, "UPDATE")))
                    }else{
                        _collaboratorResponse.postValue(Resource.Error("AN ERROR OCCURRED"))
                    }
                }else{
                    _collaboratorResponse.postValue(Resource.Error("AN ERROR OCCURRED"))
                }
            } catch (e: Exception) {
                _collaboratorResponse.postValue(Resource.Error(e.message ?: "ERROR"))
            }
        }
    }

    /**
     * The collaborator is removed from the in-memory list only after the server confirms. The
     * posted pair holds the removed position, not the new list size.
     */
    fun deleteCollaborator(position: Int) {
        val form = currentForm()
        val jsonObject = JSONObject().apply {
            put("form_id", form.id)
            put("collaborator_id", form.collaborators[position].id)
        }
        val body =
            jsonObject.toString().toRequestBody(
                "application/json".toMediaType()
            )
        _collaboratorResponse.postValue(Resource.Loading())

        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = formRepository.removeCollaborator(body)
                if (!response.isSuccessful) {
                    _collaboratorResponse.postValue(Resource.Error(response.errorBody()?.string() ?: "ERROR"))
                    return@launch
                }

                // The same result check as changeCollaboratorRole applies here: anything other
                // than result == true leaves the list unchanged.
                if (response.body()?.result == true){
                    if (response.body() != null){
                        form.collaborators.removeAt(position)
                        formRepository.updateFormCollaboratorLocally(currentForm().id, form.collaborators)
                        _collaboratorResponse.postValue(Resource.Success(Pair(position, "DELETE")))
                    }else{
                        _collaboratorResponse.postValue(Resource.Error("AN ERROR OCCURRED"))
                    }
                }else{
                    _collaboratorResponse.postValue(Resource.Error("AN ERROR OCCURRED"))
                }
            } catch (e: Exception) {
                _collaboratorResponse.postValue(Resource.Error(e.message ?: "ERROR"))
            }
        }
    }


    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun addItemClicked(clicked: Boolean) {
        addItemClickedEvent.value = clicked
    }

    /**
     * Runs synchronously on the calling thread and takes the first draft matching formId. The
     * draft is copied out of Realm so Gson can serialize a detached object.
     */
    fun getFormFromDraft() {
        val formDraft = draftRepository.getFormDraftById(formId).first().find()

        val copyForm = formDraft?.copyFromRealm<FormDraft>()

        // A FormDraft becomes a Form through a JSON round-trip, so only fields that share JSON
        // names between the two classes carry over.
        val formToConvert = gson.toJson(copyForm)

        val form = gson.fromJson(formToConvert, Form::class.java)

        // Serializing a second time gives unChangedForm its own object graph. Edits to the posted
        // form therefore never reach the baseline.
        val formToCompare = gson.toJson(copyForm)

        unChangedForm = gson.fromJson(formToCompare, Form::class.java)

        _formData.postValue(Resource.Success(form))
        FormDataHolder.initializeFormData(form)
    }

    /**
     * Runs on Dispatchers.IO. The baseline snapshot is taken before the duplicate changes below,
     * so a duplicated form always compares as changed. Its cleared id and suffixed title differ
     * from the snapshot.
     */
    fun getFormFromRemote(formId: String, context: Context) {
        _formData.postValue(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = formRepository.getSpecificForm(formId)
                if (response.isSuccessful){
                    if (response.body() != null){

                        val form = response.body()!!

                        val formToCompare = gson.toJson(form)

                        unChangedForm = gson.fromJson(formToCompare, Form::class.java)

                        // Clearing the id makes updateOrCreateForm take its create branch.
                        // Collaborators, passcode, response count, last editor and favourite date
                        // are reset, and the current user becomes the owner.
                        if (isDuplicateForm) {
                            form.collaborators = realmListOf()
                            form.id = ""
                            form.setting?.passcode = null
                            form.responseCount = 0
                            form.welcomeScreen?.title = "${form.welcomeScreen?.title} (${context.getString(
                                R.string.copy)})"
                            form.userId = UserRepository.getUserAccountEmail(context)
                            form.lastEditedBy = null
                            form.dateFavoured = null
                        }
                        // Applies only in edit mode, when the current user's email matches a
                        // collaborator ignoring case and the form's plan maps to a SKU. For any of
                        // the three listed SKUs, the repository's purchased SKU is saved in
                        // actualSkuId and then replaced with the form's SKU. Any other SKU leaves
                        // the repository unchanged.
                        if (isEdit) {
                            // check if this user is in our collaborator and also check current plan of form
                            val collaborator =
                                form.collaborators.firstOrNull {
                                    it.userId.equals(UserRepository.getUserAccountEmail(context), true)
                                }

                            if (collaborator != null) {
                                val currentSubscription = form.subscriptionData?.currentSubscription

                                val formSkuId = currentSubscription?.plan?.let { SubscriptionUtils.getSkuIdFromPlan(it) }

                                if (formSkuId != null) {
                                    when {
                                        formSkuId.equals(
                                            "com.torrafen.free",
                                            true
                                        ) -> {
                                            actualSkuId = subscriptionRepository.purchasedSkuId.value
                                            subscriptionRepository.setPurchasedSkuId(formSkuId)
                                        }
                                        formSkuId.equals(
                                            "com.torrafen.starter",
                                            true
                                        ) -> {
                                            actualSkuId = subscriptionRepository.purchasedSkuId.value
                                            subscriptionRepository.setPurchasedSkuId(formSkuId)
                                        }
                                        formSkuId.equals("com.torrafen.starter.yearly",true) -> {
                                            actualSkuId = subscriptionRepository.purchasedSkuId.value
                                            subscriptionRepository.setPurchasedSkuId(formSkuId)
                                        }
                                    }
                                }
                            }
                        }

                        _formData.postValue(Resource.Success(form))
                        FormDataHolder.initializeFormData(form)
                    }else{
                        _formData.postValue(Resource.Error("Form Not Found"))
                    }

                }else{
                    // The message is the string form of the error body's source, not the decoded
                    // error text.
                    _formData.postValue(Resource.Error("${response.errorBody()?.source()}"))
                }
            } catch (e: Exception) {
                _formData.postValue(Resource.Error(e.message ?: "Error"))
            }
        }
    }

    private var _ogDataResponse: MutableLiveData<Resource<ResponseBody>> = MutableLiveData()

    val ogDataResponse: LiveData<Resource<ResponseBody>> = _ogDataResponse

    /**
     * Writes a draft only when isFormDataChanged reports a difference, so opening and closing an
     * unedited form leaves no draft.
     */
    fun autoSaveDraft() {

        /*Because we don't want to save the respective form,
                if there is nothing found to be changed within it instead of going with realms complications,
                we just want to compare the json objects and see the difference*/

            val isFormChanged = isFormDataChanged()
            if (isFormChanged) {
                saveDraftToLocal()
            }
    }

    /**
     * A blank form always counts as changed, because its baseline is never set. Otherwise two JSON
     * strings from the same Gson instance are compared, so renaming one question title, for
     * example, makes them differ and returns true.
     */
    fun isFormDataChanged(): Boolean {
        if (isBlankForm) {
            return true
        }
        val form = currentForm()
        return try {
            gson.toJson(unChangedForm) != gson.toJson(form)
        } catch (e: JSONException) {
            e.printStackTrace()
            false
        }
    }

    /**
     * The FormDraft is built through a JSON round-trip, so the placeholder titles filled in below
     * change only the draft, never the form being edited. viewModelScope runs on the main
     * dispatcher, which is why the Toast can be shown here.
     */
    fun saveDraftToLocal() {
        viewModelScope.launch {
            val draft = gson.fromJson(gson.toJson(currentForm()), FormDraft::class.java)
            if (draft.welcomeScreen?.title.isNullOrEmpty()) {
                draft.welcomeScreen?.title = "Untitled"
            }

            // Only the first page's questions get placeholders, numbered from 1. A blank third
            // question, for example, is saved as "Untitled Question 3".
            if (draft.pages.isNotEmpty()) {
                draft.pages[0].questions.forEachIndexed { index, questions ->
                    questions.title = questions.title?.takeIf { it.isNotBlank() } ?: "Untitled Question ${index + 1}"
                }
            }

            // Both dates are reset to the current time on every save, so a draft's creation date
            // reflects its latest save.
            draft.dateCreated = System.currentTimeMillis().toString()
            draft.dateEdited = System.currentTimeMillis().toString()

            // Forms that have no id yet, such as blank or duplicated ones, are keyed by draftId.
            if (draft.id.isEmpty()) {
                draft.id = draftId
            }

            draftRepository.saveFormDraftLocally(draft)
            Toast.makeText(context, "${context.getString(R.string.form)} ${context.getString(R.string.saved)}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds a form with one empty page and a visible welcome screen. unChangedForm is not set
     * here, so change detection depends on the caller also setting isBlankForm.
     */
    fun setUpForBlankForm(context: Context) {
        val userAccountEmail = UserRepository.getUserAccountEmail(context)
        val form = Form().apply {
            pages = realmListOf(PagesItem())
            welcomeScreen = WelcomeScreen().apply {
                buttonText =
                    context.getString(R.string.start)
                showScreen = true
                showButton = true
            }
            setting = Setting().apply {
                showQuestionNumber = true
            }
            userId = userAccountEmail
            theme = "classic_theme"
        }

        _formData.postValue(Resource.Success(form))
        FormDataHolder.initializeFormData(form)

    }

    /**
     * Mutates the caller's form in place and replaces its whole Setting. The baseline is taken
     * after these edits, so they are not counted as user changes.
     */
    fun setUpForTemplatesForm(context: Context, form: Form) {
        val userAccountEmail = UserRepository.getUserAccountEmail(context)

        form.apply {
            welcomeScreen?.buttonText =
                context.getString(R.string.start)
            welcomeScreen?.showScreen = true
            welcomeScreen?.showButton = true


            setting = Setting().apply {
                showQuestionNumber = true
            }
            userId = userAccountEmail
        }

        unChangedForm = gson.fromJson(gson.toJson(form), Form::class.java)

        _formData.postValue(Resource.Success(form))
        FormDataHolder.initializeFormData(form)
    }

    /**
     * Holds the parsed body from getOGData. string() consumes an OkHttp body, so this parsed copy
     * is where the content can be read afterwards.
     */
    var ogData: JsonObject? = null

    /**
     * Runs on viewModelScope without switching dispatcher. Success posts a ResponseBody whose
     * content has already been read into ogData.
     */
    fun getOGData(url: String) {
        _ogDataResponse.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val response = formRepository.getOgData(url)
                if (response.isSuccessful) {
                    if (response.body() != null) {

                        ogData = Gson().fromJson(response.body()?.string(), JsonObject::class.java)

                        _ogDataResponse.postValue(Resource.Success(response.body()!!))
                    } else {
                        _ogDataResponse.postValue(Resource.Error("RESPONSE BODY EMPTY"))
                    }
                } else {
                    _ogDataResponse.postValue(Resource.Error("${response.errorBody()?.source()}"))
                }
            } catch (e: Exception) {
                _ogDataResponse.postValue(Resource.Error(e.message ?: "Error"))
            }
        }
    }

    /**
     * When offline it only shows a Toast and returns, so formResponse gets no new value.
     */
    fun updateOrCreateForm(context: Context) {

        FirebaseUtils.logEvent(context, "sh_form_builder_submit")

        if (!CommonUtils.isDeviceOnline(context)) {
            Toast.makeText(context, context.getString(R.string.no_connection), Toast.LENGTH_SHORT).show()
            return
        }

        _formResponse.postValue(Resource.Loading())

        viewModelScope.launch(Dispatchers.IO) {

            try {
                val formData = currentForm()

                // The original id is kept so the draft stored under it can be deleted after
                // saving, even if formData.id is cleared below.
                val tempId = formData.id

                // Ids starting with "drafts", in any case, exist only locally. Clearing one makes
                // the request a create.
                if (isDraftForm && tempId.startsWith("drafts",true)) {
                    formData.id = ""
                }

                // A non-empty id means an update, which stamps the edit time, source and editor.
                // An empty id means a create, which resets both dates, the sources and
                // storageUsed.
                if (formData.id.isNotEmpty()) {
                    formData.dateEdited = System.currentTimeMillis().toString()
                    formData.updationSource = "android"
                    formData.lastEditedBy = UserRepository.getUserAccountEmail(context)
                } else {
                    formData.id = ""
                    formData.dateCreated = System.currentTimeMillis().toString()
                    formData.dateEdited = System.currentTimeMillis().toString()
                    formData.creationSource = "android"
                    formData.updationSource = null
                    formData.storageUsed = 0
                }

                // Needs at least one page, because only the first page's questions are passed in
                // to compute the feature version.
                val featureVersion = FormUtils.getFeatureVersion(formData.pages[0].questions)

                formData.apply { this.featureVersion = featureVersion }

                val updatedForm = UpdateForm()

                updatedForm.formsAppData = formData

                val response = formRepository.updateOrCreateForm(updatedForm)

                if (!response.isSuccessful) {
                    _formResponse.postValue(Resource.Error(response.errorBody()?.string() ?: "Error"))
                    return@launch
                }

                // These are all the checks which we want before saving DATA LOCALLY
                val result = ((response.body()?.userBlocked == true
                        || response.body()?.user_can_save_data == false
                        || (response.body()?.result != true && currentForm().id.isNotEmpty())))

                val savedForm = response.body()?.formData
                if (!result && savedForm != null) {
                    formRepository.updateFormLocally(savedForm)

                    // if everything goes well we don't need any old draft to lay around
                    deleteFormDraft(listOf(tempId,draftId))
                }

                // A successful response with no body throws here, and the catch posts an error.
                _formResponse.postValue(Resource.Success(response.body()!!))
                // Runs after Success is posted, with the form the server returned.
                FormUtils.saveAutoCompleteQuestions(response.body()?.formData, context)

            } catch (e: Exception) {
                _formResponse.postValue(Resource.Error(e.message ?: "Error"))
            }
        }
    }

    fun isThemeJsonInitialized() = ::themeJsonList.isInitialized


    /**
     * Puts back the SKU saved in getFormFromRemote before the ViewModel is destroyed.
     */
    override fun onCleared() {
        if (actualSkuId != null){
            subscriptionRepository.setPurchasedSkuId(actualSkuId!!)
        }
        super.onCleared()
    }

    /**
     * Sends the same image URL under four keys to the theme and attachment endpoints of both
     * repositories, one after another. The first exception skips every remaining call and is only
     * printed. The coroutine uses its own scope, so it keeps running after the ViewModel is
     * cleared.
     */
    fun deleteImageAttachmentAndTheme(selectedImage: String?) {
        CoroutineScope(Dispatchers.IO).launch {
          try {

            val jsonObjectTheme = JSONObject()
            jsonObjectTheme.put("theme_image_url", selectedImage)
            val bodyTheme = jsonObjectTheme.toString().toRequestBody("application/json".toMediaTypeOrNull())


            formRepository.deleteTheme(bodyTheme)
            quizRepository.deleteTheme(bodyTheme)

            val jsonObjectAttachment = JSONObject()
            jsonObjectAttachment.put("form_image_url",selectedImage)
            val bodyAttachment = jsonObjectAttachment.toString().toRequestBody("application/json".toMediaTypeOrNull())
            formRepository.deleteAttachment(bodyAttachment)

            val quizImageUrlJsonObject = JSONObject()
            quizImageUrlJsonObject.put("quiz_image_url",selectedImage)
            val quizImageUrlRequestBody = quizImageUrlJsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
            quizRepository.deleteAttachment(quizImageUrlRequestBody)
          } catch (e: Exception) {
            e.printStackTrace()
          }
        }
    }

    /**
     * In the Triple, the second pair holds the message and then the title, and the third element
     * lists invalid question indices. For the incomplete-question title the count is prepended, so
     * three indices give a title of "3 - " followed by that string. The first Boolean is not read.
     */
    fun formDataInvalidDialog(validFormData: Triple<Boolean, Pair<String?, String?>, List<Int>>, context: Context) {
        val model = PictureStyleModel()

        if (validFormData.second.second == context.getString(R.string.incomplete_question)) {
            model.title = "${validFormData.third.size} - ${context.getString(R.string.incomplete_question)}"
        } else {
            model.title = validFormData.second.second ?: context.getString(R.string.warning)
        }

        model.message = validFormData.second.first ?: ""
        model.positiveButtonText = context.getString(R.string.ok)
        model.imageId = R.drawable.ic_warning_white_vector
        val dialog = PictureCardStyleDialog(context, model)
        model.pictureCardClickListener = object : IPictureCardClickListener {
            override fun triggerNegativeButtonAction() {
                dialog.dismiss()
            }

            // OK dismisses the dialog and, when indices exist, emits the last invalid index
            // through invalidQuestionIndex. The negative button only dismisses.
            override fun triggerPositiveButtonAction() {
                dialog.dismiss()
                if (validFormData.third.isNotEmpty()) {
                    invalidQuestionIndex.value = validFormData.third.last()
                }
            }
        }
        dialog.show()
    }

    /**
     * The result is discarded here, and the call runs on a scope that is not tied to the
     * ViewModel.
     */
    fun getAbuseAndBlockedWords() {
        CoroutineScope(Dispatchers.IO).launch {
            formRepository.getAbuseAndBlockedWords()
        }
    }

    /**
     * Reads the LiveData's current value directly, so a value that has only been posted is not
     * seen yet. It returns the first page's own question list rather than a copy, and an empty
     * list when there is no value or no form.
     */
    fun getQuestionList(): RealmList<Questions> {
        val data = formLiveData.value
        if (data != null) {
            val form = data.data
            if (form != null) {
                val pageItem = form.pages
                if (pageItem != null) {
                    val pageItems = pageItem[0]
                    if (pageItems != null) {
                        val getItem = pageItems.questions
                        if (getItem != null) {
                            return getItem
                        }
                    }
                }
            }
        }
        return realmListOf()
    }
}
