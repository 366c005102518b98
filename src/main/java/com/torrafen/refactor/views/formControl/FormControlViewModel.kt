/*
 * Drives one form's screen: it loads the form and its draft from local storage by `id`, deletes
 * them locally, and sends favourite, status and leave-collaboration requests to the server. `id`
 * must be set before any method runs. `getLocalFormById` must have emitted a form before
 * `deleteFormLocally`, `setFormAsFavourite` or `updateStatus` can act on it. Each server call
 * reports through its own LiveData of `Resource`, posting Loading and then Success or Error, and
 * changes local data only after the server accepts.
 */
package com.torrafen.refactor.views.formControl

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.models.apiResponse.FavouriteResult
import com.torrafen.refactor.models.apiResponse.MultiFavourite
import com.torrafen.refactor.models.apiResponse.ResultBoolean
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.dbmodels.FormDraft
import com.torrafen.refactor.repository.DraftRepository
import com.torrafen.refactor.repository.FormRepository
import com.torrafen.refactor.views.dashboard.DashboardActivity
import dagger.hilt.android.lifecycle.HiltViewModel
import io.realm.kotlin.TypedRealm
import io.realm.kotlin.internal.getRealm
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject

@HiltViewModel
class FormControlViewModel @Inject constructor(
    private val formRepository: FormRepository,
    private val draftRepository: DraftRepository
) : ViewModel() {
    /**
     * Key for the draft lookup, the local form lookup, draft deletion and leave-collaboration; as
     * a lateinit it throws UninitializedPropertyAccessException if read before assignment.
     */
    lateinit var id: String

    private val _formFromLocal = MutableLiveData<Form>()
    val formFromLocal: LiveData<Form> get() = _formFromLocal
    private val _favResultForm = MutableLiveData<Resource<FavouriteResult>>()
    val favResultForm: LiveData<Resource<FavouriteResult>> get() = _favResultForm
    private val _leaveCollaborationResponse = MutableLiveData<Resource<ResponseBody>>()
    val leaveCollaborationResponse: LiveData<Resource<ResponseBody>> get() = _leaveCollaborationResponse
    private val _statusResponse = MutableLiveData<Resource<ResultBoolean>>()
    val statusResponse: LiveData<Resource<ResultBoolean>> get() = _statusResponse

    /**
     * Both fields are written only by `getFormFromDraft`; `localDraft` stays null until that flow
     * emits.
     */
    var isDraftPresent: Boolean = false
    var localDraft: FormDraft? = null

    /**
     * Runs on the IO dispatcher and returns silently if no form with an id has been loaded. It
     * records the deletion on `DashboardActivity` before removing the draft and the form from the
     * repositories.
     */
    fun deleteFormLocally() {
        viewModelScope.launch(Dispatchers.IO) {
            if (_formFromLocal.value == null || _formFromLocal.value?.id == null) return@launch
            DashboardActivity.isFormDeleted = true
            // Unmanaged copies are kept so the deleted objects stay readable after removal from Realm
            DashboardActivity.deletedForms.add(
                _formFromLocal.value!!.let {
                    // A depth of `UInt.MAX_VALUE` copies every object reachable from the form, not
                    // just the top-level object.
                    it.getRealm<TypedRealm>()?.copyFromRealm(it, UInt.MAX_VALUE)
                } ?: throw IllegalArgumentException("This object is unmanaged. Only managed objects can be copied.")
            )
            // Skipped when no draft was found, so only the form copy is recorded.
            localDraft?.apply {
                DashboardActivity.deletedFormDraft.add(
                    this.getRealm<TypedRealm>()?.copyFromRealm(this, UInt.MAX_VALUE)
                        ?: throw IllegalArgumentException("This object is unmanaged. Only managed objects can be copied.")
                )
            }
            // Drafts are deleted by this ViewModel's `id`, while the form below is deleted by the
            // loaded form's own id.
            draftRepository.deleteFormsLocally(listOf(id))
            formRepository.deleteFormLocally(_formFromLocal.value!!.id)
        }
    }

    fun getFormFromDraft() {
        viewModelScope.launch {
            // Suspends for the first value from the repository, then follows that value's changes;
            // `obj` is null when no draft exists, which clears `isDraftPresent`.
            draftRepository.getFormDraftById(id).first().asFlow().map { it.obj }.collect {
                isDraftPresent = it != null
                localDraft = it
            }
        }
    }

    fun getLocalFormById() {
        viewModelScope.launch {
            // The collection stays active for the ViewModel's lifetime, so each later emission
            // replaces the form that the other methods read.
            formRepository.getFormByIdLocally(id).collect {
                _formFromLocal.value = it
            }
        }
    }

    fun leaveCollaboration() {
        // The request body is `{"form_id": id}`.
        val jsonBody = JSONObject()
        jsonBody.put("form_id", id)
        val requestBody =
            jsonBody.toString().toRequestBody("application/json".toMediaType())

        // Loading is posted before the coroutine starts, so observers see it even if the request
        // fails at once.
        _leaveCollaborationResponse.postValue(Resource.Loading())
        viewModelScope.launch {
            try {
                val leaveCollaborationResponse = formRepository.leaveCollaboration(requestBody)
                if (leaveCollaborationResponse.isSuccessful) {
                    // A missing body becomes an empty string, which `JSONObject` rejects with an
                    // exception that the catch block turns into an Error. For example, `{"result":
                    // true}` deletes the form locally and posts Success, and `{"message": "x"}`
                    // posts "AN ERROR OCCURRED".
                    val page = JSONObject(leaveCollaborationResponse.body()?.string() ?: "")
                    if (page.has("result")) {
                        formRepository.deleteFormsLocally(arrayListOf(id))
                        _leaveCollaborationResponse.postValue(Resource.Success(leaveCollaborationResponse.body()))
                    } else
                        _leaveCollaborationResponse.postValue(Resource.Error("AN ERROR OCCURRED"))
                } else {
                    _leaveCollaborationResponse.postValue(Resource.Error(leaveCollaborationResponse.errorBody()?.string() ?: "ERROR"))
                }
            } catch (e: Exception) {
                _leaveCollaborationResponse.postValue(Resource.Error(e.message ?: "ERROR"))
            }
        }
    }

    fun setFormAsFavourite() {
        // If no form is loaded, the request carries a null date and the single id "".
        val dateFavoured = _formFromLocal.value?.dateFavoured
        val formIds = arrayListOf(_formFromLocal.value?.id ?: "")
        val multiFavourite = MultiFavourite(formIds, dateFavoured)
        viewModelScope.launch(Dispatchers.IO) {
            _favResultForm.postValue(Resource.Loading())
            try {
                val favouriteFormResponse =
                    formRepository.setMultiFavourite(multiFavourite)
                if (favouriteFormResponse.isSuccessful) {
                    if (favouriteFormResponse.body() != null) {
                        _favResultForm.postValue(Resource.Success(favouriteFormResponse.body()!!))
                        // Stores the server's `result` string for these ids, or "" when the body
                        // has no result.
                        formRepository.updateFormFavouriteLocally(
                            formIds,
                            favouriteFormResponse.body()?.result ?: ""
                        )
                    } else {
                        _favResultForm.postValue(Resource.Error("Error"))
                    }
                } else {
                    // A null error body becomes the text "null", because `toString` is called on a
                    // nullable String.
                    _favResultForm.postValue(
                        Resource.Error(
                            favouriteFormResponse.errorBody()?.string().toString()
                        )
                    )
                }
            } catch (ex: Exception) {
                _favResultForm.postValue(Resource.Error(ex.message.toString()))
            }
        }
    }

    /**
     * The request body has the form `{"formsAppData": {"form_id": ..., "status": status}}`, built
     * only when a form with an id is loaded.
     */
    fun updateStatus(status: Boolean) {
        _statusResponse.postValue(Resource.Loading())
        viewModelScope.launch(Dispatchers.IO) {
            if (_formFromLocal.value == null || _formFromLocal.value?.id == null) return@launch
            val updateRequestBody = JSONObject().apply {
                put("formsAppData", JSONObject().apply {
                    put("form_id", _formFromLocal.value?.id)
                    put("status", status)
                })
            }.toString().toRequestBody("application/json".toMediaType())
            try {
                val updateStatusResponse = formRepository.updateFormStatus(updateRequestBody)
                if (updateStatusResponse.isSuccessful) {
                    if (updateStatusResponse.body() != null) {
                        _statusResponse.postValue(Resource.Success(updateStatusResponse.body()!!))
                        // Local status changes only after the server returns a successful response
                        // with a non-null body, so a failed call leaves local data untouched.
                        formRepository.updateFormStatusLocally(_formFromLocal.value?.id!!, status)
                    } else {
                        _statusResponse.postValue(Resource.Error("Server Error"))
                    }
                } else {
                    _statusResponse.postValue(
                        Resource.Error(updateStatusResponse.errorBody()?.string().toString())
                    )
                }
            } catch (e: java.lang.Exception) {
                _statusResponse.postValue(Resource.Error(e.message ?: "Server Error"))
            }
        }
    }
}
