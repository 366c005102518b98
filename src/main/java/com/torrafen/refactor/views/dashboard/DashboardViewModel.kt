/*
 * Backs the dashboard screen for forms, quizzes, their drafts and notifications, turning
 * repository calls into LiveData for the views. Local lists come from repository flows collected
 * in viewModelScope; for forms and quizzes each emission is copied into an ArrayList, published as
 * the full list and as the search source, and split into favoured and other items by separateLists
 * or separateQuizLists. Remote fetches post Loading, save what the server returns through the
 * repository, then post Success or Error, so fresh data reaches the screen both through the
 * Resource value and through the local flows. Multi-selection lives in the selected-id lists,
 * which the delete and favourite methods read; local deletion keeps unmanaged copies in the
 * deleted lists until the matching server call sends their ids and clears them. Account deletion,
 * logout, draft migration and sort defaults also work on stored preferences and credentials
 * through the injected context.
 */
package com.torrafen.refactor.views.dashboard

import android.content.Context
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrafen.R
import com.torrafen.database.TorraFenDatabase
import com.torrafen.refactor.common.Resource
import com.torrafen.refactor.common.SingleLiveEvent
import com.torrafen.refactor.models.apiResponse.DeleteForm
import com.torrafen.refactor.models.apiResponse.DeleteQuiz
import com.torrafen.refactor.models.apiResponse.FavouriteResult
import com.torrafen.refactor.models.apiResponse.MultiFavourite
import com.torrafen.refactor.models.apiResponse.MultiFavouriteQuiz
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.dbmodels.FormDraft
import com.torrafen.refactor.models.dbmodels.Notifications
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.models.dbmodels.QuizDraft
import com.torrafen.refactor.models.utilsModels.FilteredList
import com.torrafen.refactor.models.utilsModels.FilteredQuizList
import com.torrafen.refactor.repository.DraftRepository
import com.torrafen.refactor.repository.FormRepository
import com.torrafen.refactor.repository.QuizRepository
import com.torrafen.refactor.repository.UserRepository
import com.torrafen.refactor.utils.ExtensionUtils
import com.torrafen.refactor.utils.FormUtils
import com.torrafen.refactor.utils.PreferenceStorage
import com.torrafen.refactor.utils.QuizUtils
import com.torrafen.refactor.utils.SubscriptionUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import io.realm.kotlin.ext.copyFromRealm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

@HiltViewModel
class DashboardViewModel @Inject constructor(
    private val formRepository: FormRepository,
    private val quizRepository: QuizRepository,
    private val draftRepository: DraftRepository,
    private val torraFenDatabase: TorraFenDatabase
) : ViewModel() {

    /**
     * Hilt injects this field after the constructor has run, so it must not be read from an init
     * block. Every method that touches preferences, credentials or UserRepository depends on it.
     */
    @Inject
    @ApplicationContext
    lateinit var context: Context

    /**
     * Each successful getLimitReached call overwrites this with the storage total from the server.
     * It stays 0 until then.
     */
    var totalStorageUsed: Long = 0


    /**
     * Result of the last getAllSharedFormsFromRemote call: Loading, Success with the fetched list,
     * or Error with a message.
     */
    private val _sharedFormListFromRemote =
        MutableLiveData<Resource<ArrayList<Form>>>()
    val sharedFormListFromRemote: LiveData<Resource<ArrayList<Form>>>
        get() = _sharedFormListFromRemote


    /**
     * Latest emission of the shared-forms flow for the user given to getAllSharedFormsFromLocal,
     * copied into an ArrayList.
     */
    private val _sharedFormListFromLocal =
        MutableLiveData<ArrayList<Form>>()
    val sharedFormListFromLocal: LiveData<ArrayList<Form>>
        get() = _sharedFormListFromLocal


    private val _formListFromRemote =
        MutableLiveData<Resource<ArrayList<Form>>>()
    val formListFromRemote: LiveData<Resource<ArrayList<Form>>>
        get() = _formListFromRemote


    /**
     * Full owned-forms list from the local flow. deleteFormsLocally and setFormsAsFavourite look
     * up selected ids in it.
     */
    private val _formListFromLocal =
        MutableLiveData<ArrayList<Form>>()
    val formListFromLocal: LiveData<ArrayList<Form>>
        get() = _formListFromLocal


    /**
     * Search source. It is set to the same list as formListFromLocal on every flow emission and is
     * never filtered itself, so each doSearch starts from every local form.
     */
    private val _formListFromLocalSearched =
        MutableLiveData<ArrayList<Form>>()
    val formListFromLocalSearched: LiveData<ArrayList<Form>>
        get() = _formListFromLocalSearched


    /**
     * Favoured/other split of the full local list. Only getAllFormsFromLocal refreshes it;
     * searching leaves it untouched.
     */
    private val _formListFilteredFromLocal = MutableLiveData<FilteredList>()
    val formListFilteredLocal: LiveData<FilteredList>
        get() = _formListFilteredFromLocal


    /**
     * Split of the current search result. getAllFormsFromLocal also resets it to the full list, so
     * a new database emission replaces any search result on screen.
     */
    private val _formListSearchedFromLocal = MutableLiveData<FilteredList>()
    val formListSearchedFromLocal: LiveData<FilteredList>
        get() = _formListSearchedFromLocal


    val showLongPressToolbarForm: SingleLiveEvent<Boolean> =
        SingleLiveEvent()


    val showToolbarForm: SingleLiveEvent<Boolean> =
        SingleLiveEvent()

    val viewPagerSwipeAllowed: SingleLiveEvent<Boolean> =
        SingleLiveEvent()


    private val _selectedCount =
        MutableLiveData<String>()
    val selectedCount: LiveData<String> get() = _selectedCount


    private val _isLongPressedBackButtonClicked =
        MutableLiveData<Boolean>()
    val isLongPressedBackButtonClicked: LiveData<Boolean> get() = _isLongPressedBackButtonClicked


    /**
     * Ids of the forms picked in multi-select mode. deleteFormsLocally and setFormsAsFavourite
     * both read it, and setFormsAsFavourite needs at least one id in it.
     */
    var multipleSelectedFormIdList: ArrayList<String> =
        ArrayList()
    private val _favResultForm =
        MutableLiveData<Resource<FavouriteResult>>()
    val favResultForm: LiveData<Resource<FavouriteResult>>
        get() = _favResultForm


    val showSnackBar: SingleLiveEvent<Boolean> =
        SingleLiveEvent()


    /**
     * Unmanaged copies of forms removed by deleteFormsLocally. They are kept until
     * deleteFormsFromServer sends their ids and clears the list.
     */
    val deletedFormList =
        ArrayList<Form>()


    /**
     * Unmanaged copies of form drafts that deleteFormsLocally matched among the currently shown
     * drafts.
     */
    val deletedDraftFormList =
        ArrayList<FormDraft>()

    /**
     * Unmanaged copies of quiz drafts that deleteQuizLocally matched among the currently shown
     * quiz drafts.
     */
    val deletedDraftQuizList =
        ArrayList<QuizDraft>()


    val isLogOutClicked: SingleLiveEvent<Boolean> =
        SingleLiveEvent()


    val dismissFormSnackBar: SingleLiveEvent<Boolean> =
        SingleLiveEvent()

    /**
     * Filled from an IO coroutine, so it is updated with postValue rather than setValue.
     */
    private val _notificationListFromLocal =
        MutableLiveData<List<Notifications>>()
    val notificationListFromLocal: LiveData<List<Notifications>>
        get() = _notificationListFromLocal


    private val _quizListFromRemote =
        MutableLiveData<Resource<ArrayList<Quiz>>>()
    val quizListFromRemote: LiveData<Resource<ArrayList<Quiz>>>
        get() = _quizListFromRemote


    /**
     * Full owned-quiz list from the local flow. deleteQuizLocally and setQuizAsFavourite look up
     * selected ids in it.
     */
    private val _quizListFromLocal =
        MutableLiveData<ArrayList<Quiz>>()
    val quizListFromLocal: LiveData<ArrayList<Quiz>>
        get() = _quizListFromLocal

    /**
     * Quiz search source. Each flow emission resets it to the full list, and doSearchQuiz only
     * reads it.
     */
    private val _quizListFromLocalSearched =
        MutableLiveData<ArrayList<Quiz>>()
    val quizListFromLocalSearched: LiveData<ArrayList<Quiz>>
        get() = _quizListFromLocalSearched

    private val _quizListFilteredFromLocal = MutableLiveData<FilteredQuizList>()
    val quizListFilteredFromLocal: LiveData<FilteredQuizList>
        get() = _quizListFilteredFromLocal


    /**
     * Split of the current quiz search result. Like the form version, a new database emission
     * resets it to the full list.
     */
    private val _quizListSearchedFromLocal = MutableLiveData<FilteredQuizList>()
    val quizListSearchedFromLocal: LiveData<FilteredQuizList>
        get() = _quizListSearchedFromLocal


    val viewPagerSwipeAllowedQuiz: SingleLiveEvent<Boolean> =
        SingleLiveEvent()


    /**
     * Ids of the quizzes picked in multi-select mode. setQuizAsFavourite needs at least one entry.
     */
    var multipleSelectedQuizIdList: ArrayList<String> =
        ArrayList()


    val showLongPressToolbarQuiz: SingleLiveEvent<Boolean> =
        SingleLiveEvent()

    val showToolbarQuiz: SingleLiveEvent<Boolean> =
        SingleLiveEvent()

    private val _isLongPressedBackButtonClickedInQuiz =
        MutableLiveData<Boolean>()
    val isLongPressedBackButtonClickedInQuiz: LiveData<Boolean> get() = _isLongPressedBackButtonClickedInQuiz

    private val _selectedCountQuiz =
        MutableLiveData<String>()
    val selectedCountQuiz: LiveData<String> get() = _selectedCountQuiz

    private val _favResultQuiz =
        MutableLiveData<Resource<FavouriteResult>>()
    val favResultQuiz: LiveData<Resource<FavouriteResult>>
        get() = _favResultQuiz


    /**
     * Unmanaged copies of quizzes removed by deleteQuizLocally, held until deleteQuizFromServer
     * sends their ids and clears the list.
     */
    val deletedQuizList =
        ArrayList<Quiz>()


    private val _sharedQuizListFromRemote =
        MutableLiveData<Resource<ArrayList<Quiz>>>()
    val sharedQuizListFromRemote: LiveData<Resource<ArrayList<Quiz>>>
        get() = _sharedQuizListFromRemote


    private val _sharedQuizListFromLocal =
        MutableLiveData<ArrayList<Quiz>>()
    val sharedQuizListFromLocal: LiveData<ArrayList<Quiz>>
        get() = _sharedQuizListFromLocal


    /**
     * Set true only when the quiz fetch gets a 450 response. Nothing in this class sets it back to
     * false.
     */
    private val _showBlockForQuiz = MutableLiveData<Boolean>()
    val showBlockForQuiz: LiveData<Boolean>
        get() = _showBlockForQuiz


    val dismissQuizSnackBar: SingleLiveEvent<Boolean> =
        SingleLiveEvent()


    /**
     * Loading, then Success(true or false) from getLimitReached, or Error with the server or
     * exception message.
     */
    private val _isLimitReached = MutableLiveData<Resource<Boolean>>()
    val isLimitReached: LiveData<Resource<Boolean>>
        get() = _isLimitReached


    private val _deleteAccountResponse = MutableLiveData<Resource<Boolean>>()
    val deleteAccountResponse: LiveData<Resource<Boolean>> get() = _deleteAccountResponse


    /**
     * Only getTotalResponseCount writes this, and it only ever posts true.
     */
    private val _showFollowBottomSheet = MutableLiveData<Boolean>()
    val showFollowBottomSheet: LiveData<Boolean>
        get() = _showFollowBottomSheet


    private val _formDrafts = MutableLiveData<List<FormDraft>>()
    val formDrafts: LiveData<List<FormDraft>>
        get() = _formDrafts


    /**
     * Reset to the full draft list on each draft emission and replaced by the filtered list in
     * doSearch. deleteFormsLocally searches this list, not the full one, for selected drafts.
     */
    private val _formDraftsSearched = MutableLiveData<List<FormDraft>>()
    val formDraftsSearched: LiveData<List<FormDraft>>
        get() = _formDraftsSearched

    private val _quizDrafts = MutableLiveData<List<QuizDraft>>()
    val quizDrafts: LiveData<List<QuizDraft>>
        get() = _quizDrafts


    /**
     * Quiz drafts currently shown. Each draft emission resets it, doSearchQuiz filters it, and
     * deleteQuizLocally searches it.
     */
    private val _quizDraftsSearched = MutableLiveData<List<QuizDraft>>()
    val quizDraftsSearched: LiveData<List<QuizDraft>>
        get() = _quizDraftsSearched


    /**
     * Splits forms by whether dateFavoured holds a non-empty string, keeps the input order in both
     * halves, and publishes them together with the unchanged full list. It uses setValue, so it
     * must run on the main thread. For example, three forms with dateFavoured "x", null and ""
     * give one favoured form and two others.
     */
    private fun separateLists(
        allItems: ArrayList<Form>,
        mutableLiveData: MutableLiveData<FilteredList>,
    ) {
        val isFavoured = arrayListOf<Form>()
        val notFavoured = arrayListOf<Form>()

        for (item in allItems) {
            if (!item.dateFavoured.isNullOrEmpty()) {
                isFavoured.add(item)
            } else {
                notFavoured.add(item)
            }
        }

        val splitList = Pair(isFavoured, notFavoured)

        mutableLiveData.value = FilteredList(
            splitList.first,
            splitList.second,
            allItems
        )
    }

    /**
     * Same split as separateLists for quizzes: a null or empty dateFavoured counts as not
     * favoured. The result is published as a FilteredQuizList, also with setValue on the main
     * thread.
     */
    private fun separateQuizLists(
        allItems: ArrayList<Quiz>,
        mutableLiveData: MutableLiveData<FilteredQuizList>,
    ) {
        val isFavoured = arrayListOf<Quiz>()
        val notFavoured = arrayListOf<Quiz>()

        for (item in allItems) {
            if (!item.dateFavoured.isNullOrEmpty()) {
                isFavoured.add(item)
            } else {
                notFavoured.add(item)
            }
        }

        val splitList = Pair(isFavoured, notFavoured)

        mutableLiveData.value = FilteredQuizList(
            splitList.first,
            splitList.second,
            allItems
        )
    }

    /**
     * Deletes the account on the form back end and then the quiz back end, and wipes local data
     * when both succeed. Loading is posted synchronously before the request is built. The JSON
     * body carries the account email under user_id, and the same RequestBody is sent to both
     * calls.
     */
    fun deleteAccount() {
        _deleteAccountResponse.postValue(Resource.Loading())
        val userAccountEmail = UserRepository.getUserAccountEmail(
            context
        )
        val deleteRequest = JSONObject()
        deleteRequest.put("user_id", userAccountEmail)
        val requestBody = deleteRequest.toString()
            .toRequestBody(
                "application/json".toMediaType()
            )
        // This scope is not viewModelScope, so the two requests keep running after the ViewModel
        // is cleared, and postValue is needed because this is an IO thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val deleteFormRemote = formRepository.deleteAccount(requestBody)
                val deleteQuizRemote = quizRepository.deleteAccount(requestBody)
                // Success needs both HTTP calls to succeed and both bodies to report result ==
                // true. A null body makes the comparison false and counts as failure.
                if (deleteFormRemote.isSuccessful && deleteQuizRemote.isSuccessful) {
                    if (deleteFormRemote.body()?.result == true && deleteQuizRemote.body()?.result == true) {
                        // deleteData only launches its own coroutine and returns, so Success is
                        // posted before the local data has actually been cleared.
                        deleteData()
                        _deleteAccountResponse.postValue(
                            Resource.Success(
                                true
                            )
                        )

                    } else {
                        // Retrofit's errorBody() is null for HTTP-successful responses, so this
                        // branch normally ends at the "ERROR" fallback.
                        _deleteAccountResponse.postValue(
                            Resource.Error(
                                deleteFormRemote.errorBody()?.string() ?: deleteQuizRemote.errorBody()?.string() ?: "ERROR"
                            )
                        )
                    }
                } else {
                    // The form error body is used first, then the quiz one, then the fixed text
                    // "ERROR".
                    _deleteAccountResponse.postValue(
                        Resource.Error(
                            deleteFormRemote.errorBody()?.string() ?: deleteQuizRemote.errorBody()?.string() ?: "ERROR"
                        )
                    )
                }

            } catch (e: Exception) {
                // When the exception has no message, toString on the null message posts the text
                // "null".
                _deleteAccountResponse.postValue(
                    Resource.Error(
                        e.message.toString()
                    )
                )
            }
        }
    }


    /**
     * Fire-and-forget wipe on IO. It clears the stored sign-in credential through Credential
     * Manager, then the account data held by UserRepository, then every locally stored form.
     */
    fun deleteData() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Any exception from the credential clear is caught, so the account data and forms
                // below are still cleared when this step fails.
                val cm = CredentialManager.create(context)
                val clearRequest = ClearCredentialStateRequest()
                cm.clearCredentialState(clearRequest)
            } catch (e: Exception) {
                // Failures while clearing credentials are ignored
            }
            UserRepository.clearUserAccountData(context)
            formRepository.deleteAll()
        }
    }

    /**
     * Deletes one draft by id in viewModelScope on its default main dispatcher. Unlike
     * deleteFormsLocally, no copy is kept.
     */
    fun deleteFormDraft(draft: FormDraft){
        viewModelScope.launch {
            draftRepository.deleteFormsLocally(listOf(draft.id))
        }
    }

    /**
     * Sends the ids of every form in deletedFormList for userId in a single request, then empties
     * the list. The id list is built on the calling thread before the coroutine starts.
     */
    fun deleteFormsFromServer(userId: String) {
        val deleteFormRemote =
            DeleteForm(
                userId, deletedFormList.map {
                    it.id
                }
            )
        CoroutineScope(Dispatchers.IO).launch {
            formRepository.deleteMultipleForm(deleteFormRemote)

            // Runs only after the request returns and on the main thread, so the list is emptied
            // once its ids have gone out.
            withContext(Dispatchers.Main) {
                deletedFormList.clear()
            }
        }
    }

    /**
     * For each selected id, looks for the form in the full local list and for the draft among the
     * drafts currently shown, comparing ids case-insensitively, and stores unmanaged copies in the
     * deleted lists. An id can match a form, a draft, both or neither. Unmatched ids are still
     * passed to both repository deletes below.
     */
    fun deleteFormsLocally() {
        for (element in multipleSelectedFormIdList) {
            val form =
                _formListFromLocal.value?.find { it.id.equals(element, ignoreCase = true) }
            form?.let {
                // copyFromRealm detaches the object before the database delete below, so the saved
                // copy stays readable after the managed object is gone.
                deletedFormList.add(it.copyFromRealm())
            }
            val draftForm =
                _formDraftsSearched.value?.find { it.id.equals(element, ignoreCase = true) }
            draftForm?.let {
                deletedDraftFormList.add(it.copyFromRealm())
            }
        }
        // The copies are all taken before this coroutine starts. showSnackBar fires on the main
        // thread only after both the form and draft deletes have returned.
        viewModelScope.launch(Dispatchers.IO) {
            formRepository.deleteFormsLocally(multipleSelectedFormIdList)
            draftRepository.deleteFormsLocally(multipleSelectedFormIdList)
            withContext(Dispatchers.Main) {
                showSnackBar.value = true
            }
        }
    }

    /**
     * Deletes one quiz draft by id in viewModelScope, and keeps no copy of it.
     */
    fun deleteQuizDraft(draft: QuizDraft){
        viewModelScope.launch {
            draftRepository.deleteQuizLocally(listOf(draft.id))
        }
    }

    /**
     * Unlike the form path, the DeleteForm holding userId and the quiz ids is wrapped inside a
     * DeleteQuiz before sending. deletedQuizList is then cleared on the main thread after the
     * request returns.
     */
    fun deleteQuizFromServer(userId: String) {
        val deleteQuizRemote = DeleteQuiz()
        deleteQuizRemote.deleteForm =
            DeleteForm(
                userId, deletedQuizList.map {
                    it.id
                }
            )
        CoroutineScope(Dispatchers.IO).launch {
            quizRepository.deleteMultipleQuiz(deleteQuizRemote)

            withContext(Dispatchers.Main) {
                deletedQuizList.clear()
            }
        }
    }

    /**
     * Mirrors deleteFormsLocally for quizzes and quiz drafts. When it finishes, it raises the same
     * showSnackBar event that form deletion uses.
     */
    fun deleteQuizLocally() {
        for (element in multipleSelectedQuizIdList) {
            val quiz =
                _quizListFromLocal.value?.find { it.id.equals(element, ignoreCase = true) }
            quiz?.let {
                deletedQuizList.add(it.copyFromRealm())
            }
            val draftQuiz =
                _quizDraftsSearched.value?.find { it.id.equals(element, ignoreCase = true) }
            draftQuiz?.let {
                deletedDraftQuizList.add(it.copyFromRealm())
            }
        }
        viewModelScope.launch(Dispatchers.IO) {
            quizRepository.deleteQuizLocally(multipleSelectedQuizIdList)
            draftRepository.deleteQuizLocally(multipleSelectedQuizIdList)
            withContext(Dispatchers.Main) {
                showSnackBar.value = true
            }
        }
    }


    /**
     * Filters the full form list and the full draft list by title and publishes the drafts to
     * formDraftsSearched and the split forms to formListSearchedFromLocal. For example, the query
     * "Survey" matches the title "Customer survey", because both sides are lowercased before
     * contains is checked.
     */
    fun doSearch(searchString: String) {
        val searchedForms = _formListFromLocalSearched.value
            ?.filterTo(ArrayList())
            {
                // A form with no welcome screen or no title never matches. An empty query matches
                // every form that does have a title, since contains("") is true.
                it.welcomeScreen?.title?.lowercase()?.contains(searchString.lowercase()) == true
            }

        val searchedDraftForm = _formDrafts.value
            ?.filterTo(ArrayList())
            {
                it.welcomeScreen?.title?.lowercase()?.contains(searchString.lowercase()) == true
            }

        // If drafts have not loaded yet, the search result is an empty list rather than null.
        _formDraftsSearched.value = searchedDraftForm ?: emptyList()
        // With no local forms loaded yet, the source is null, so separateLists gets an empty list
        // and publishes three empty lists.
        separateLists(ArrayList(
            (searchedForms ?: emptyList()).toList()
        ), _formListSearchedFromLocal)
    }

    /**
     * Same title search as doSearch, applied to quizzes and quiz drafts and published to the quiz
     * search LiveData.
     */
    fun doSearchQuiz(searchString: String) {
        val searchedQuizzes = _quizListFromLocalSearched.value
            ?.filterTo(ArrayList())
            {
                it.welcomeScreen?.title?.lowercase()?.contains(searchString.lowercase()) == true
            }


        val searchedDraftQuiz = _quizDrafts.value
            ?.filterTo(ArrayList())
            {
                it.welcomeScreen?.title?.lowercase()?.contains(searchString.lowercase()) == true
            }

        _quizDraftsSearched.value = searchedDraftQuiz ?: emptyList()
        separateQuizLists(
            ArrayList(
                (searchedQuizzes ?: emptyList()).toList()
            ), _quizListSearchedFromLocal
        )
    }


    /**
     * Collects the owned-forms flow on the main dispatcher, so setValue is allowed here. Each call
     * starts another collector that lives until viewModelScope is cancelled.
     */
    fun getAllFormsFromLocal(userId: String) {
        viewModelScope.launch {
            formRepository.getAllFormsLocally(userId).collect { forms ->
                val formList = ArrayList(forms)
                // Every emission updates the full list, the search source and both splits, so any
                // search on screen is reset to the full list.
                _formListFromLocal.value = formList
                _formListFromLocalSearched.value = formList
                separateLists(formList, _formListFilteredFromLocal)
                separateLists(formList, _formListSearchedFromLocal)
            }
        }
    }

    /**
     * Fetches owned forms on IO, saves them locally and reports the outcome through
     * formListFromRemote. The block flag is kept in step with the response code.
     */
    fun getAllFormsFromRemote() {
        viewModelScope.launch(Dispatchers.IO) {
            _formListFromRemote.postValue(Resource.Loading())
            try {
                val response = formRepository.getAllFormsRemote()
                if (response.isSuccessful) {
                    // A successful response clears the block flag before the body is read, even
                    // when the body holds no result.
                    FormUtils.setIsUserBlockedForForm(false, context)
                    val forms = response.body()?.result
                    // If the body or its result is null, nothing more is posted, so observers keep
                    // seeing Loading.
                    forms?.let {
                        // The forms are saved before Success is posted, so the local flow in
                        // getAllFormsFromLocal can deliver the same data to the screen.
                        formRepository.saveAllFormsLocally(it)
                        _formListFromRemote.postValue(Resource.Success(it))
                    }
                } else {
                    // 450 marks the user as blocked for forms
                    if (response.code() == 450) {
                        FormUtils.setIsUserBlockedForForm(
                            true,
                            context
                        )
                        // The Error carries the code as the text "450", which lets observers tell
                        // a block apart from other failures.
                        _formListFromRemote.postValue(Resource.Error("450"))
                    } else {
                        FormUtils.setIsUserBlockedForForm(
                            false,
                            context
                        )
                        // Any other failure clears the block flag. toString on a null error string
                        // posts the text "null".
                        _formListFromRemote.postValue(
                            Resource.Error(response.errorBody()?.string().toString())
                        )
                    }
                }
            } catch (e: Exception) {
                _formListFromRemote.postValue(
                    Resource.Error(
                        e.message.toString()
                    )
                )
            }
        }
    }


    /**
     * Asks the repository to fetch notifications. Nothing here reads the result of that call.
     */
    fun getAllFormsNotification() {
        viewModelScope.launch(Dispatchers.IO) {
            formRepository.getNotifications()
        }
    }

    /**
     * Collects on IO, so each list is delivered with postValue. The collector stays active until
     * viewModelScope is cancelled.
     */
    fun getAllNotificationsLocally(){
        viewModelScope.launch(
            Dispatchers.IO
        ) {
            formRepository
                .getAllNotificationsLocally()
                .collect { notifications ->
                    _notificationListFromLocal.postValue(notifications)
                }
        }
    }

    /**
     * Quiz counterpart of getAllFormsFromLocal. Each emission resets the quiz search source and
     * both quiz splits to the full list.
     */
    fun getAllQuizFromLocal(userId: String) {
        viewModelScope.launch {
            quizRepository.getAllQuizLocally(userId).collect { quizzes ->
                val quizList = ArrayList(quizzes)
                _quizListFromLocal.value = quizList
                _quizListFromLocalSearched.value = quizList
                separateQuizLists(quizList, _quizListFilteredFromLocal)
                separateQuizLists(quizList, _quizListSearchedFromLocal)
            }
        }
    }

    /**
     * Same flow as getAllFormsFromRemote, with the quiz block flag. A 450 also posts true to
     * showBlockForQuiz before posting Error("450").
     */
    fun getAllQuizFromRemote() {
        viewModelScope.launch(Dispatchers.IO) {
            _quizListFromRemote.postValue(Resource.Loading())
            try {
                val response = quizRepository.getAllQuizFromRemote()
                if (response.isSuccessful) {
                    QuizUtils.setIsUserBlockedForQuiz(false, context)
                    val quizzes = response.body()?.result
                    quizzes?.let {
                        quizRepository.saveAllQuizLocally(it)
                        _quizListFromRemote.postValue(Resource.Success(it))
                    }
                } else {
                    // 450 marks the user as blocked for quizzes
                    if (response.code() == 450) {
                        QuizUtils.setIsUserBlockedForQuiz(true, context)
                        _showBlockForQuiz.postValue(true)
                        _quizListFromRemote.postValue(Resource.Error("450"))
                    } else {
                        QuizUtils.setIsUserBlockedForQuiz(
                            false,
                            context
                        )
                        _quizListFromRemote.postValue(
                            Resource.Error(response.errorBody()?.string().toString())
                        )
                    }
                }
            } catch (e: Exception) {
                _quizListFromRemote.postValue(
                    Resource.Error(
                        e.message.toString()
                    )
                )
            }
        }
    }

    fun getAllQuizNotification() {
        viewModelScope.launch(Dispatchers.IO) {
            quizRepository.getNotifications()
        }
    }

    /**
     * Publishes each emission of the shared-forms flow as a new ArrayList, with no favoured split
     * and no search copy.
     */
    fun getAllSharedFormsFromLocal(userId: String) {
        viewModelScope.launch {
            formRepository.getAllSharedFormsLocally(userId).collect { forms ->
                _sharedFormListFromLocal.value = ArrayList(forms)
            }
        }
    }

    /**
     * Fetches forms shared with the user. There is no block-flag handling here, and a null body or
     * result leaves observers on Loading.
     */
    fun getAllSharedFormsFromRemote() {
        viewModelScope.launch(Dispatchers.IO) {
            _sharedFormListFromRemote.postValue(Resource.Loading())
            try {
                val response = formRepository.getAllSharedFormsRemote()
                if (response.isSuccessful) {
                    val forms = response.body()?.result
                    forms?.let {
                        // Saved with the extra arguments false and true, unlike the
                        // single-argument save used for owned forms in getAllFormsFromRemote.
                        formRepository.saveAllFormsLocally(it, false, true)
                        _sharedFormListFromRemote.postValue(Resource.Success(it))
                    }
                } else {
                    _sharedFormListFromRemote.postValue(
                        Resource.Error(response.errorBody()?.string().toString())
                    )
                }
            } catch (e: Exception) {
                _sharedFormListFromRemote.postValue(
                    Resource.Error(
                        e.message.toString()
                    )
                )
            }
        }
    }

    /**
     * Publishes each emission of the shared-quiz flow as a new ArrayList on the main dispatcher.
     */
    fun getAllSharedQuizFromLocal(userId: String) {
        viewModelScope.launch {
            quizRepository.getAllSharedQuizLocally(userId).collect { quizzes ->
                _sharedQuizListFromLocal.value = ArrayList(quizzes)
            }
        }
    }

    /**
     * Quiz counterpart of getAllSharedFormsFromRemote, saving with the same false and true
     * arguments.
     */
    fun getAllSharedQuizFromRemote() {
        viewModelScope.launch(Dispatchers.IO) {
            _sharedQuizListFromRemote.postValue(Resource.Loading())
            try {
                val response = quizRepository.getAllSharedQuizFromRemote()
                if (response.isSuccessful) {
                    val quizzes = response.body()?.result
                    quizzes?.let {
                        quizRepository.saveAllQuizLocally(it, false, true)
                        _sharedQuizListFromRemote.postValue(Resource.Success(it))
                    }
                } else {
                    _sharedQuizListFromRemote.postValue(
                        Resource.Error(response.errorBody()?.string().toString())
                    )
                }
            } catch (e: Exception) {
                _sharedQuizListFromRemote.postValue(
                    Resource.Error(
                        e.message.toString()
                    )
                )
            }
        }
    }

    /**
     * Each draft emission sets both the full draft list and the shown drafts, which discards any
     * draft search result.
     */
    fun getDraftsFromLocal(userId: String) {
        viewModelScope.launch {
            draftRepository.getAllFormDraftLocally(userId).collect { drafts ->
                _formDrafts.value = drafts
                _formDraftsSearched.value = drafts
            }
        }
    }

    /**
     * Runs synchronously on the calling thread and returns whatever the repository gives for
     * userId.
     */
    fun getFormSearchKeywords(userId: String): Array<String> {
        return formRepository.getFormSearchKeywords(userId)
    }

    /**
     * Loading is posted from the calling thread, and the request then runs on IO. The flag reports
     * whether any subscription limit has been reached.
     */
    fun getLimitReached(){
        _isLimitReached.postValue(
            Resource.Loading()
        )
        viewModelScope.launch(
            Dispatchers.IO
        ){
            try {
                val usageDetails = formRepository.getStorageAndResponsesCount()
                if (usageDetails.isSuccessful) {
                    val totalResponseCount =
                        ExtensionUtils.getNonNullLong(usageDetails.body()
                            ?.totalUserResponseCount)
                    // The storage total is kept in the totalStorageUsed field for later readers,
                    // while the response count stays local to this call.
                    totalStorageUsed = ExtensionUtils.getNonNullLong(usageDetails.body()?.totalUserStorage)


                    val storageAndResponseLimitReached = SubscriptionUtils
                        .getStorageAndResponseLimitReached(totalStorageUsed, totalResponseCount)
                    val themeAndAttachmentLimitReached = SubscriptionUtils
                        .getThemeAndAttachmentLimitReached()

                    // Success(true) if either check reports a limit. For example, storage and
                    // responses under their limits but theme or attachments over gives true.
                    _isLimitReached.postValue(
                        Resource.Success(
                            storageAndResponseLimitReached || themeAndAttachmentLimitReached
                        )
                    )
                } else {
                    _isLimitReached.postValue(
                        Resource.Error(
                            usageDetails.errorBody()?.string().toString()
                        )
                    )
                }
            } catch (e: Exception) {
                _isLimitReached.postValue(
                    Resource.Error(
                        e.message.toString()
                    )
                )
            }
        }
    }

    /**
     * Quiz-draft counterpart of getDraftsFromLocal, resetting both the full and the shown quiz
     * drafts on each emission.
     */
    fun getQuizDraftsFromLocal(userId: String) {
        viewModelScope.launch {
            draftRepository.getAllQuizDraftLocally(userId).collect { drafts ->
                _quizDrafts.value = drafts
                _quizDraftsSearched.value = drafts
            }
        }
    }

    fun getQuizSearchKeywords(userId: String): Array<String> {
        return quizRepository.getQuizSearchKeywords(userId)
    }

    /**
     * first() takes one snapshot of each local flow instead of collecting it. The response counts
     * of all forms and quizzes are then summed.
     */
    fun getTotalResponseCount(userId: String) {
        viewModelScope.launch {
            var totalSize = 0
            val formList = formRepository.getAllFormsLocally(userId).first()
            for (form in formList) {
                totalSize = totalSize.plus(form.responseCount)
            }

            var totalQuizSize = 0
            val quizList = quizRepository.getAllQuizLocally(userId).first()
            for (quiz in quizList) {
                totalQuizSize = totalQuizSize.plus(quiz.responseCount)
            }

            // Forms with 10 and 12 responses plus a quiz with 4 give 26, which is above 25 and
            // posts true. A total of exactly 25 posts nothing, and false is never posted.
            if ((totalSize + totalQuizSize) > 25) {
                _showFollowBottomSheet.postValue(true)
            }
        }
    }

    /**
     * Saves the given form drafts through the repository in viewModelScope's main dispatcher.
     */
    fun insertDraftInLocalDB(formDrafts: List<FormDraft>) {
        viewModelScope.launch {
            draftRepository.saveFormDraftLocally(formDrafts)
        }
    }


    /**
     * Saves forms on IO with the extra argument false, unlike the single-argument save in
     * getAllFormsFromRemote.
     */
    fun insertFormsInLocalDB(forms: ArrayList<Form>) {
        viewModelScope.launch(Dispatchers.IO) {
            formRepository.saveAllFormsLocally(forms, false)
        }
    }

    fun insertQuizDraftInLocalDB(quizDrafts: List<QuizDraft>) {
        viewModelScope.launch {
            draftRepository.saveQuizDraftLocally(quizDrafts)
        }
    }

    /**
     * Quiz counterpart of insertFormsInLocalDB, also passing false.
     */
    fun insertQuizInLocalDB(quizzes: ArrayList<Quiz>) {
        viewModelScope.launch(Dispatchers.IO) {
            quizRepository.saveAllQuizLocally(quizzes, false)
        }
    }

    /**
     * Both the account email and the form API token must be non-empty; either one missing counts
     * as logged out.
     */
    fun isUserLoggedIn(): Boolean {
        return UserRepository.getUserAccountEmail(context).isNotEmpty() && UserRepository.getFormUserAPIToken(
            context
        ).isNotEmpty()
    }


    /**
     * Uses setValue, so it must be called on the main thread, as must the other toggle setters
     * below.
     */
    fun logOutClicked(isClicked: Boolean) {
        isLogOutClicked.value = isClicked
    }

    fun longPressBackButtonClicked(isClicked: Boolean) {
        _isLongPressedBackButtonClicked.value = isClicked
    }

    fun longPressBackButtonClickedQuiz(isClicked: Boolean) {
        _isLongPressedBackButtonClickedInQuiz.value = isClicked
    }

    /**
     * One-time move of drafts from the older draft table into the draft repository, guarded by the
     * DRAFT_CONVERTED_KEY preference. The check runs on the calling thread and the conversion runs
     * on IO.
     */
    fun saveOldDraftsInNew() {
        if (!PreferenceStorage.getPreferenceBoolean(
                context,
                "DRAFT_CONVERTED_KEY", false
            )
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                val oldDraftList = torraFenDatabase.draftDAO.getAllDrafts()
                for (oldDraft in oldDraftList){
                    // A null isQuiz fails the == true test, so such drafts are converted as form
                    // drafts.
                    if (oldDraft.isQuiz == true){
                        // When getNewDraft returns null, the draft is skipped. After the key below
                        // is written it is not tried again.
                        QuizUtils
                            .getNewDraft(oldDraft)
                            ?.let {
                                draftRepository.saveQuizDraftLocally(it)
                            }
                    }else{
                        FormUtils
                            .getNewDraft(oldDraft)
                            ?.let {
                                draftRepository.saveFormDraftLocally(it)
                            }
                    }
                }
                // The key is written only once the conversion loop completes, so drafts left
                // unconverted when the app is killed are converted on the next start.
                PreferenceStorage.setPreferenceBoolean(
                    context,
                    "DRAFT_CONVERTED_KEY", true
                )
            }
        }
    }

    /**
     * Stores the count text exactly as given; the quiz variant below writes to its own LiveData.
     */
    fun selectedItemCount(count: String) {
        _selectedCount.value = count
    }

    fun selectedItemCountQuiz(count: String) {
        _selectedCountQuiz.value = count
    }

    /**
     * Both sort keys get the text of R.string.modified_date, so the stored value is in the
     * language the device uses at the time of the call.
     */
    fun setDefaultSortingPreference() {
        PreferenceStorage.setPreferenceString(
            context,
            "FORM_SORT_SELECTION_KEY",
            context.getString(
                R.string.modified_date
            )
        )
        PreferenceStorage.setPreferenceString(
            context,
            "QUIZ_SORT_SELECTION_KEY",
            context.getString(
                R.string.modified_date
            )
        )
    }

    /**
     * The request is built on the calling thread, outside the try, and first() throws
     * NoSuchElementException if no form is selected. All selected ids are sent with the first
     * selected form's current dateFavoured, or null if that form is not in the local list.
     */
    fun setFormsAsFavourite() {
        val favouriteForms = MultiFavourite(multipleSelectedFormIdList, _formListFromLocal.value?.find { it.id == multipleSelectedFormIdList.first() }?.dateFavoured )
        viewModelScope.launch(Dispatchers.IO) {
            _favResultForm.postValue(Resource.Loading())
            try {
                val multiFavourite = formRepository.setMultiFavourite(favouriteForms)
                if (multiFavourite.isSuccessful) {
                    // Success is posted before the local update. The local update writes the
                    // server's result string to every selected form, or "" when it is null.
                    multiFavourite.body()?.let {
                        _favResultForm.postValue(
                            Resource.Success(
                                it
                            )
                        )
                        formRepository.updateFormFavouriteLocally(multipleSelectedFormIdList, it.result ?: "")
                    } ?: _favResultForm.postValue(Resource.Error("Error"))
                } else {
                    _favResultForm.postValue(
                        Resource.Error(
                            multiFavourite.errorBody()?.string().toString()
                        )
                    )
                }
            } catch (e: Exception) {
                _favResultForm.postValue(
                    Resource.Error(
                        e.message.toString()
                    )
                )
            }
        }
    }

    /**
     * Quiz counterpart of setFormsAsFavourite, with the same empty-selection precondition outside
     * the try and the first selected quiz's dateFavoured sent with all ids.
     */
    fun setQuizAsFavourite() {
        val favouriteQuiz = MultiFavouriteQuiz(
            multipleSelectedQuizIdList,
            _quizListFromLocal.value?.find { it.id == multipleSelectedQuizIdList.first() }?.dateFavoured
        )
        viewModelScope.launch(Dispatchers.IO) {
            _favResultQuiz.postValue(Resource.Loading())
            try {
                val multiFavourite = quizRepository.setMultiFavourite(favouriteQuiz)
                if (multiFavourite.isSuccessful) {
                    multiFavourite.body()?.let {
                        _favResultQuiz.postValue(
                            Resource.Success(
                                it
                            )
                        )
                        // Runs after Success is posted and writes the server's result, or "" when
                        // it is null, to every selected quiz.
                        quizRepository.updateQuizFavouriteLocally(multipleSelectedQuizIdList, it.result ?: "")
                    } ?: _favResultQuiz.postValue(Resource.Error("Error"))
                } else {
                    _favResultQuiz.postValue(
                        Resource.Error(
                            multiFavourite.errorBody()?.string().toString()
                        )
                    )
                }
            } catch (e: Exception) {
                _favResultQuiz.postValue(
                    Resource.Error(
                        e.message.toString()
                    )
                )
            }
        }
    }

    fun showLongPressToolbar(show: Boolean) {
        showLongPressToolbarForm.value = show
    }

    /**
     * The function has the same name as the property. Inside it, showLongPressToolbarQuiz.value
     * refers to the property, not to a recursive call.
     */
    fun showLongPressToolbarQuiz(show: Boolean) {
        showLongPressToolbarQuiz.value = show
    }

    fun showToolbar(show: Boolean) {
        showToolbarForm.value = show
    }

    /**
     * As with the toolbar above, showToolbarQuiz.value here resolves to the SingleLiveEvent
     * property of the same name.
     */
    fun showToolbarQuiz(show: Boolean) {
        showToolbarQuiz.value = show
    }

    fun viewPagerQuizSwipeAllowed(isAllowed: Boolean) {
        viewPagerSwipeAllowedQuiz.value = isAllowed
    }

    fun viewPagerSwipeAllowed(isAllowed: Boolean) {
        viewPagerSwipeAllowed.value = isAllowed
    }
}
