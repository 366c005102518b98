/*
 * Connects the network API client with the local Realm database for forms, responses and
 * notifications. Many suspend functions pass their argument straight to formApiClient and return
 * its Retrofit response, while others open a realm.write transaction and hand its MutableRealm to
 * a private helper that queries, edits, copies or deletes objects. Some calls use both sides:
 * setNotified and getNotifications change Realm only after a successful API reply, and
 * saveAllFormsLocally first deletes local forms missing from a server list, then writes the new
 * ones. Read methods turn Realm queries into Flows that emit fresh lists whenever the stored data
 * changes. A form counts as the account's own when its userId equals the account email from
 * UserRepository.
 */
package com.torrafen.refactor.repository

import android.content.Context

import com.torrafen.refactor.models.apiResponse.AllFormsResponse
import com.torrafen.refactor.models.apiResponse.BooleanResultResponse
import com.torrafen.refactor.models.apiResponse.DeleteForm
import com.torrafen.refactor.models.apiResponse.FormResponse
import com.torrafen.refactor.models.apiResponse.GetResponseBody
import com.torrafen.refactor.models.apiResponse.LoginFormBody
import com.torrafen.refactor.models.apiResponse.MultiFavourite
import com.torrafen.refactor.models.apiResponse.NotificationResponse
import com.torrafen.refactor.models.apiResponse.UpdateForm
import com.torrafen.refactor.models.apiResponse.UsageDetailsResponse
import com.torrafen.refactor.models.apiResponse.Validation
import com.torrafen.refactor.models.dbmodels.Collaborators
import com.torrafen.refactor.models.dbmodels.Form
import com.torrafen.refactor.models.dbmodels.Notifications
import com.torrafen.refactor.models.dbmodels.Response
import com.torrafen.refactor.network.FormApiClient
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils.getNonNull
import com.torrafen.refactor.utils.ExtensionUtils.toArrayList
import com.torrafen.refactor.utils.PreferenceStorage

import io.realm.kotlin.MutableRealm
import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.copyFromRealm
import io.realm.kotlin.ext.query
import io.realm.kotlin.query.Sort
import io.realm.kotlin.types.RealmList

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONArray

/**
 * Repository with two sources of data: the local Realm database and the network API. Depending
 * on the call, data is fetched from the API, read from or written to Realm, or both, and handed
 * to the view models.
 */
class FormRepository(
    private val formApiClient: FormApiClient,
    private val realm: Realm,
    private val context: Context,
) {

    /**
     * Each of these calls forwards its argument to the matching formApiClient method and returns
     * that result unchanged, with nothing read from or written to Realm.
     */
    suspend fun loginUser(loginFormBody: LoginFormBody) = formApiClient.loginUser(loginFormBody)
    suspend fun signInUser(validation: Validation) = formApiClient.signInUser(validation)
    suspend fun signUpUser(validation: Validation) = formApiClient.signUpUser(validation)
    suspend fun validation(validation: Validation) = formApiClient.validation(validation)
    suspend fun resendMail(validation: Validation) = formApiClient.resendMail(validation)
    suspend fun resetPassword(validation: Validation) = formApiClient.resetPassword(validation)
    suspend fun downloadFormResponsesByQuestionIds(downloadFile: RequestBody) =
        formApiClient.downloadFormResponsesByQuestionIds(downloadFile)

    suspend fun downloadFormResponsesByFormIds(downloadFile: RequestBody) =
        formApiClient.downloadFormResponsesByFormIds(downloadFile)

    /**
     * Removes every stored response whose formId matches, in one transaction; no network call is
     * made and exceptions are not caught here.
     */
    suspend fun deleteResponsesLocally(formId: String) =
        realm.write {
            removeResponsesOfForm(this@FormRepository, formId, this)
        }

    suspend fun changeCollaboratorRole(addCollaborator: RequestBody) =
        formApiClient.changeCollaboratorRole(addCollaborator)

    suspend fun addCollaborator(addCollaborator: RequestBody) =
        formApiClient.addCollaborator(addCollaborator)

    suspend fun downloadAwsFilesByRespondent(downloadFile: RequestBody) =
        formApiClient.downloadAwsFilesByRespondent(downloadFile)

    suspend fun deleteAwsFilesByRespondent(deleteFile: RequestBody) =
        formApiClient.deleteAwsFilesByRespondent(deleteFile)

    /**
     * Ids with no stored form are skipped by removeForms, so the other listed forms are still
     * deleted.
     */
    suspend fun deleteFormsLocally(formIds: ArrayList<String>) =
        realm.write {
            removeForms(formIds, this)
        }

    suspend fun deleteFormResponseByQuestionIds(deleteFile: RequestBody) =
        formApiClient.deleteFormResponseByQuestionIds(deleteFile)

    suspend fun deleteFormResponsesByFormIds(deleteFile: RequestBody) =
        formApiClient.deleteFormResponsesByFormIds(deleteFile)

    suspend fun deleteMultipleForm(
        deleteForm: DeleteForm,
    ) = formApiClient.deleteMultipleForm(deleteForm)

    /**
     * Unlike deleteFormsLocally, this throws when no form has the id, because removeFormById uses
     * first() and the exception cancels the write.
     */
    suspend fun deleteFormLocally(formId: String) = realm.write {
        removeFormById(formId, this)
    }

    /**
     * Local notifications are marked notified only after the server reports success, so a failed
     * call leaves Realm unchanged; the response is returned either way.
     */
    suspend fun setNotified() : retrofit2.Response<BooleanResultResponse>{
        val response = formApiClient.setNotified()
        if (response.isSuccessful){
            setNotifiedInLocal()
        }
        return response
    }

    suspend fun downloadFile(fileUrl: String) = formApiClient.downloadFile(fileUrl)
    /**
     * Adds the offset from CommonUtils.getTimezoneOffset as a fourth argument; the other three
     * parameters go through unchanged.
     */
    suspend fun downloadResponses(strPath: String, fileFormat: String, formId: String) : retrofit2.Response<ResponseBody>{
        val timeZoneOffset = CommonUtils.getTimezoneOffset()
        return formApiClient.downloadResponses(strPath, fileFormat, formId, timeZoneOffset)
    }

    suspend fun deleteTheme(deleteBody: RequestBody) = formApiClient.deleteTheme(deleteBody)

    suspend fun getOgData(url: String) = formApiClient.getOGData(url)

    suspend fun getSpecificForm(formId: String) = formApiClient.getSpecificForm(formId)

    suspend fun updateFormStatus(requestBody: RequestBody) =
        formApiClient.updateFormStatus(requestBody)

    suspend fun leaveCollaboration(leaveCollaboration: RequestBody) =
        formApiClient.leaveCollaboration(leaveCollaboration)

    suspend fun removeCollaborator(deleteCollaborator: RequestBody) =
        formApiClient.removeCollaborator(deleteCollaborator)

    suspend fun deleteNotification(body: RequestBody): retrofit2.Response<BooleanResultResponse> {
        return formApiClient.deleteNotification(body)
    }

    suspend fun clearAllNotification(): retrofit2.Response<BooleanResultResponse> {
        return formApiClient.clearAllNotification()
    }

    suspend fun deleteAttachment(
        deleteBody: RequestBody
    ): retrofit2.Response<ResponseBody> = formApiClient.deleteAttachment(deleteBody)

    suspend fun getStorageAndResponsesCount(): retrofit2.Response<UsageDetailsResponse> {
        return formApiClient.getStorageAndResponsesCount()
    }

    suspend fun getAllFormsRemote(): retrofit2.Response<AllFormsResponse> {
        return formApiClient.getAllForms()
    }

    suspend fun getAllSharedFormsRemote(): retrofit2.Response<AllFormsResponse> {
        return formApiClient.getSharedForms()
    }

    /**
     * A non-null, non-empty formsAppData.id selects the update endpoint with that id; a null
     * formsAppData or a null id sends a create request instead.
     */
    suspend fun updateOrCreateForm(formBody: UpdateForm): retrofit2.Response<FormResponse> {
        return if (formBody.formsAppData?.id?.isNotEmpty() == true) {
            formApiClient.updateForm(formBody.formsAppData?.id!!, formBody)
        } else {
            formApiClient.createForm(formBody)
        }
    }

    /**
     * Any exception is discarded, and because it also cancels the transaction, either every found
     * form gets the new dateFavoured or none does.
     */
    suspend fun updateFormFavouriteLocally(formIds: ArrayList<String>, dateFavoured: String) {
        try {
            realm.write {
                writeFormFavourites(formIds, dateFavoured, this)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * An unknown formId makes the helper return null and nothing changes; exceptions are
     * swallowed.
     */
    suspend fun updateFormCollaboratorLocally(
        formId: String,
        collaborators: RealmList<Collaborators>
    ) {
        try {
            realm.write {
                writeFormCollaborators(formId, collaborators, this)
            }
        } catch (e: Exception) {
        }
    }

    suspend fun updateFormStatusLocally(formId: String, status: Boolean) {
        try {
            realm.write {
                writeFormStatus(formId, status, this)
            }
        } catch (e: Exception) {
        }
    }

    suspend fun clearFormStorageLocallyByFormId(formId: String) {
        try {
            realm.write {
                clearStorageForForm(formId, this)
            }
        } catch (e: Exception) {
        }
    }

    suspend fun clearFormStorageLocally(formIds: ArrayList<String>) {
        try {
            realm.write {
                clearStorageForForms(formIds, this)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * UpdatePolicy.ALL makes copyToRealm overwrite an existing object with the same primary key
     * instead of failing.
     */
    suspend fun updateFormLocally(form: Form) {
        try {
            realm.write {
                writeForm(form, this)
            }
        } catch (e: Exception) {
        }
    }

    private fun writeForm(form: Form, mutableRealm: MutableRealm) = mutableRealm.copyToRealm(form, UpdatePolicy.ALL)

    /**
     * Order matters: the pruning steps run in their own transactions before the list is written,
     * so no form in formList is removed by them. Example: stored A, B, C owned by the account,
     * server list A, D → B and C are deleted, then A is overwritten and D added. An exception ends
     * the method silently, possibly after pruning but before the write.
     */
    suspend fun saveAllFormsLocally(formList: ArrayList<Form>, deleteFormDeletedInOtherClients: Boolean = true, isSharedForm: Boolean = false) {
        try {
            if (deleteFormDeletedInOtherClients) {
                deleteFromFromOtherClient(formList)
            }
            if (isSharedForm) {
                deleteSharedFormFromOtherClient(formList)
            }
            realm.write {
                writeAllForms(formList, this)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Overwrites the stored count; updateResponseCountByDeletedResponses subtracts from it
     * instead.
     */
    suspend fun updateResponseCount(responseCount: Int, formId: String) {
        try {
            realm.write {
                writeResponseCount(formId, responseCount, this)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Example: stored responseCount 10 and size 3 → 7 after the write.
     */
    suspend fun updateResponseCountByDeletedResponses(size: Int, formId: String) {
        try {
            realm.write {
                decrementResponseCount(formId, size, this)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Changes every stored notification, not only unread ones.
     */
    private fun markNotificationsNotified(mutableRealm: MutableRealm) {
        mutableRealm.query<Notifications>().find().forEach {
            it.isNotified = true
        }
    }

    /**
     * Each id is looked up in the repository's own realm and mapped to its live version with
     * findLatest, because only MutableRealm objects can be deleted inside the write. first()
     * throws for an id that is not stored, which cancels the whole transaction, so none of the
     * listed notifications is deleted.
     */
    private fun removeNotificationsByIds(notificationIds: List<String>, repository: FormRepository, mutableRealm: MutableRealm) {
        notificationIds.forEach {
            val notification = mutableRealm.findLatest(
                repository.realm.query<Notifications>("id=$0", it).find()
                    .first()
            )
            notification?.let { mutableRealm.delete(it) }
        }
    }

    /**
     * Same lookup as removeNotificationsByIds but with firstOrNull, so unknown ids are skipped and
     * the other deletions still happen.
     */
    private fun removeResponsesByIds(responsesIds: List<String>, repository: FormRepository, mutableRealm: MutableRealm) {
        responsesIds.forEach {
            val response = repository.realm.query<Response>("id==$0", it).find().firstOrNull()
            val latestResponse = response?.let { mutableRealm.findLatest(it) }
            latestResponse?.let { mutableRealm.delete(it) }
        }
    }

    /**
     * The query runs on the MutableRealm, so the result is already live and can be deleted without
     * findLatest.
     */
    private fun removeFormById(formId: String, mutableRealm: MutableRealm) {
        val formToDelete = mutableRealm.query<Form>("id==$0", formId).find().first()
        return mutableRealm.delete(formToDelete)
    }

    private fun removeForms(formIds: ArrayList<String>, mutableRealm: MutableRealm) {
        formIds.forEach {
            val form = mutableRealm.query<Form>("id==$0", it).find().firstOrNull()
            form?.let { mutableRealm.delete(it) }
        }
    }

    private fun writeResponses(responses: List<Response>, mutableRealm: MutableRealm) {
        responses.forEach {
            try {
                // UpdatePolicy.ALL replaces a stored response with the same primary key rather
                // than throwing.
                mutableRealm.copyToRealm(it, UpdatePolicy.ALL)
            } catch (e: Exception) {
                // Retry with an unmanaged copy; responses that still fail are skipped
                try {
                    mutableRealm.copyToRealm(it.copyFromRealm(), UpdatePolicy.ALL)
                } catch (e: Exception) {
                }
            }
        }
    }

    /**
     * Matching responses are collected from the repository realm first, then each is resolved with
     * findLatest; an object already gone gives null, which the let skips.
     */
    private fun removeResponsesOfForm(repository: FormRepository, formId: String, mutableRealm: MutableRealm) {
        repository.realm.query<Response>("formId==$0", formId).find().toList().forEach {
            val response = mutableRealm.findLatest(it)
            response?.let { mutableRealm.delete(it) }
        }
    }

    /**
     * Passing null as the argument matches notifications whose formId is set, so notifications
     * without a formId survive and getNotifications replaces only form-related entries.
     */
    private fun removeNotificationsWithFormId(repository: FormRepository, mutableRealm: MutableRealm) {
        repository.realm.query<Notifications>("formId != $0", null).find().forEach {
            val notification = mutableRealm.findLatest(it)
            notification?.let { mutableRealm.delete(it) }
        }
    }

    /**
     * Receives local forms absent from the server list and deletes only those whose userId equals
     * the account email, ignoring case. Each one is looked up again by id in the MutableRealm to
     * get a deletable live object.
     */
    private fun removeFormsDeletedElsewhere(forms: List<Form>, repository: FormRepository, mutableRealm: MutableRealm) {
        forms.forEach {
            if (it.userId.equals(UserRepository.getUserAccountEmail(repository.context), true)) {
                val formToDelete = mutableRealm.query<Form>("id==$0", it.id).find().firstOrNull()
                return@forEach formToDelete?.let { mutableRealm.delete(it) } ?: Unit
            }
        }
    }

    /**
     * No ownership check here; deleteSharedFormFromOtherClient has already limited the list to
     * forms not owned by the account.
     */
    private fun removeSharedFormsByIds(formsFromServer: List<Form>, mutableRealm: MutableRealm) {
        formsFromServer.forEach {
            val formToDelete = mutableRealm.query<Form>("id==$0", it.id).find().firstOrNull()
            return@forEach formToDelete?.let {
                mutableRealm.delete(it)
            } ?: Unit
        }
    }

    /**
     * Edits an unmanaged copy from copyFromRealm, skipping the change if setting is null, then
     * copyToRealm writes it over the stored form. Returns the managed form, or null when the id is
     * unknown.
     */
    private fun writeFormStatus(formId: String, status: Boolean, mutableRealm: MutableRealm): Form? {
        return mutableRealm.query<Form>("id==$0", formId).find().copyFromRealm().firstOrNull()
            ?.also { it.setting?.isActive = status }?.let {
                mutableRealm.copyToRealm(it, updatePolicy = UpdatePolicy.ALL)
            }
    }

    /**
     * Same copy, edit and upsert pattern as writeFormStatus, replacing the whole collaborators
     * list.
     */
    private fun writeFormCollaborators(formId: String, collaborators: RealmList<Collaborators>, mutableRealm: MutableRealm): Form? {
        return mutableRealm.query<Form>("id==$0", formId).find().copyFromRealm().firstOrNull()
            ?.also { it.collaborators = collaborators }?.let {
                mutableRealm.copyToRealm(it, updatePolicy = UpdatePolicy.ALL)
            }
    }

    /**
     * The form comes from the MutableRealm query and is live, so assigning dateFavoured already
     * changes it inside the transaction before copyToRealm is called.
     */
    private fun writeFormFavourites(formIds: java.util.ArrayList<String>, dateFavoured: String, mutableRealm: MutableRealm) {
        formIds.forEach {
            mutableRealm.query<Form>("id==$0", it).find().firstOrNull()
                ?.also {
                    it.dateFavoured = dateFavoured
                }?.let {
                    mutableRealm.copyToRealm(it, updatePolicy = UpdatePolicy.ALL)
                }
        }
    }

    /**
     * Resets storageUsed to zero for one form; clearStorageForForms does the same per id and skips
     * unknown ids.
     */
    private fun clearStorageForForm(formId: String, mutableRealm: MutableRealm): Form? {
        return mutableRealm.query<Form>("id==$0", formId).find().firstOrNull()
            ?.also { it.storageUsed = 0L }?.let {
                mutableRealm.copyToRealm(it, updatePolicy = UpdatePolicy.ALL)
            }
    }

    private fun clearStorageForForms(formIds: ArrayList<String>, mutableRealm: MutableRealm) {
        formIds.forEach {
            mutableRealm.query<Form>("id==$0", it).find().firstOrNull()
                ?.also {
                    it.storageUsed = 0L
                }?.let {
                    mutableRealm.copyToRealm(it, updatePolicy = UpdatePolicy.ALL)
                }
        }
    }

    /**
     * Upserts in list order; within one transaction a later entry with the same primary key
     * overwrites an earlier one.
     */
    private fun writeAllForms(formList: ArrayList<Form>, mutableRealm: MutableRealm) {
        formList.forEach {
            mutableRealm.copyToRealm(it, updatePolicy = UpdatePolicy.ALL)
        }
    }

    private fun writeAllNotifications(notificationsList: List<Notifications>, mutableRealm: MutableRealm) {
        notificationsList.forEach {
            mutableRealm.copyToRealm(it, updatePolicy = UpdatePolicy.ALL)
        }
    }

    private fun writeResponseCount(formId: String, responseCount: Int, mutableRealm: MutableRealm): Form? {
        return mutableRealm.query<Form>("id==$0", formId).find().firstOrNull()
            ?.also { it.responseCount = responseCount }?.let {
                mutableRealm.copyToRealm(it, updatePolicy = UpdatePolicy.ALL)
            }
    }

    /**
     * Subtracts count from the stored value read through getNonNull. Example: responseCount 10,
     * count 3 → 7.
     */
    private fun decrementResponseCount(formId: String, count: Int, mutableRealm: MutableRealm): Form? {
        return mutableRealm.query<Form>("id==$0", formId).find().firstOrNull()
            ?.also {
                it.responseCount = it.responseCount.getNonNull() - count
            }?.let {
                mutableRealm.copyToRealm(it, updatePolicy = UpdatePolicy.ALL)
            }
    }

    private fun deleteAllInRealm(mutableRealm: MutableRealm) {
        mutableRealm.deleteAll()
    }

    /**
     * Deletes every object of every stored type, not only those of the current account.
     */
    suspend fun deleteAll() = realm.write {
        deleteAllInRealm(this)
    }

    /**
     * Reads all notifications from the repository realm and deletes each through its live version
     * from findLatest.
     */
    private fun removeAllNotifications(repository: FormRepository, mutableRealm: MutableRealm) {
        repository.realm.query<Notifications>().find().forEach {
            val notification = mutableRealm.findLatest(it)
            notification?.let { mutableRealm.delete(notification) }
        }
    }

    /**
     * Emits a new ArrayList each time the result changes; no sort is applied, unlike the
     * shared-forms query.
     */
    fun getAllFormsLocally(userId: String) : Flow<java.util.ArrayList<Form>> {
        return realm.query<Form>("userId==$0", userId).asFlow().map { ArrayList(it.list) }
    }

    /**
     * Matches forms whose userId differs from the given one, sorted by dateEdited in the default
     * ascending order.
     */
    fun getAllSharedFormsLocally(userId: String) : Flow<java.util.ArrayList<Form>> {
        return realm.query<Form>("userId!=$0", userId).sort("dateEdited").asFlow().map { ArrayList(it.list) }
    }

    fun getAllNotificationsLocally(): Flow<List<Notifications>> {
        return realm.query<Notifications>().asFlow().map { it.list }
    }

    /**
     * first() makes this a single-object query, so the flow emits null while no form has the id
     * and the form once one is stored.
     */
    fun getFormByIdLocally(formId: String): Flow<Form?> {
        return realm.query<Form>("id==$0", formId).first().asFlow().map { it.obj }
    }

    /**
     * Newest submitTime comes first.
     */
    fun getResponsesByFormIdLocally(formId: String): Flow<List<Response>> {
        return realm.query<Response>("formId==$0", formId).sort("submitTime", Sort.DESCENDING).asFlow().map { it.list }
    }

    /**
     * Synchronous read, not a Flow; true when at least one form has the id.
     */
    fun didFormExist(formId: String): Boolean {
        return realm.query<Form>("id == $0", formId).find().firstOrNull() != null
    }

    /**
     * All copies share one transaction; failures for single responses are skipped inside
     * writeResponses, so the rest still commit.
     */
    suspend fun saveResponses(responses: List<Response>) =
        realm.write {
            writeResponses(responses, this)
        }

    /**
     * Maps each of the user's forms to its welcome-screen title; a missing title becomes the text
     * null through toString on a null value.
     */
    fun getFormSearchKeywords(userId: String): Array<String> {
        return realm.query<Form>("userId==$0", userId).find().toArrayList().map { it.welcomeScreen?.title.toString() }.toTypedArray()
    }

    private suspend fun deleteFormNotifications() {
        realm.write {
            removeNotificationsWithFormId(this@FormRepository, this)
        }
    }

    /**
     * Finds stored forms of any owner whose id is absent from the server list;
     * removeFormsDeletedElsewhere then keeps only the account's own forms for deletion.
     */
    private suspend fun deleteFromFromOtherClient(formsFromServer: List<Form>) {
        val formsFromRealm = realm.query<Form>().find().filterNot { realmForm ->
            formsFromServer.any {
                realmForm.id == it.id
            }
        }
        realm.write {
            removeFormsDeletedElsewhere(ArrayList(formsFromRealm), this@FormRepository, this)
        }
    }

    /**
     * Same comparison as deleteFromFromOtherClient, but limited first to forms whose userId is not
     * the account email, so only shared forms missing from the server list are removed.
     */
    private suspend fun deleteSharedFormFromOtherClient(formsFromServer: java.util.ArrayList<Form>) {
        val userEmail = UserRepository.getUserAccountEmail(context)
        val formsFromRealm = realm.query<Form>("userId!=$0", userEmail).find().filterNot {
            formsFromServer.any { server -> server.id == it.id }
        }
        realm.write {
            removeSharedFormsByIds(ArrayList(formsFromRealm), this)
        }
    }

    private suspend fun saveAllNotificationsLocally(notificationsList: List<Notifications>) =
        realm.write {
            writeAllNotifications(notificationsList, this)
        }

    private suspend fun setNotifiedInLocal() {
        realm.write {
            markNotificationsNotified(this)
        }
    }

    /**
     * Not tied to clearAllNotification, so the caller decides whether to run it after the API
     * call.
     */
    suspend fun clearAllNotificationLocally() {
        realm.write {
            removeAllNotifications(this@FormRepository, this)
        }
    }

    /**
     * Because an unknown id throws inside the write, the transaction is cancelled and no
     * notification is deleted; the exception is swallowed.
     */
    suspend fun deleteNotificationLocally(notificationIds: List<String>) {
        try {
            realm.write {
                removeNotificationsByIds(notificationIds, this@FormRepository, this)
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Not wrapped in try, so exceptions reach the caller; unknown ids are skipped.
     */
    suspend fun deleteResponsesByIdsLocally(responsesIds: List<String>) {
        realm.write {
            removeResponsesByIds(responsesIds, this@FormRepository, this)
        }
    }

    suspend fun getResponsesByPage(responseBody: GetResponseBody) =
        formApiClient.getResponsesByPage(responseBody)

    suspend fun searchResponses(responseBody: GetResponseBody) =
        formApiClient.searchResponseByPage(responseBody)

    suspend fun searchQuestionData(searchQuestionData: RequestBody) =
        formApiClient.searchQuestionData(searchQuestionData)

    suspend fun setMultiFavourite(multiFavourite: MultiFavourite) =
        formApiClient.setMultiFavourite(multiFavourite)

    suspend fun deleteMultipleFormResponses(deleteRequestBody: RequestBody) =
        formApiClient.deleteMultipleFormResponses(deleteRequestBody)

    suspend fun deleteAccount(deleteAccountRequest: RequestBody) =
        formApiClient.deleteAccount(deleteAccountRequest)

    /**
     * On a successful reply with a body, it first deletes stored notifications that have a formId,
     * then writes the server result, in two separate transactions; notifications without a formId
     * stay. On failure Realm is left unchanged and the response is returned as is.
     */
    suspend fun getNotifications(): retrofit2.Response<NotificationResponse> {
        val response = formApiClient.getNotifications()
        if (response.isSuccessful && response.body() != null) {
            deleteFormNotifications()
            if (response.body() != null) {
                saveAllNotificationsLocally(response.body()!!.result)
            }
        }
        return response
    }

    /**
     * Fetches the abuse and blocked word lists one after the other and stores them only if both
     * requests succeed. Each body must be a JSON array of objects with a word field; blocked words
     * are collected first, then abuse words, and toHashSet drops duplicates. Example: blocked [a,
     * b] and abuse [b, c] → stored set {a, b, c}. Any parse error, including a missing word field,
     * skips the save and leaves the previously stored set in place.
     */
    suspend fun getAbuseAndBlockedWords() {
        val abuseWordsResponse = formApiClient.getAbuseScanWords()
        val blockedWordsResponse = formApiClient.getBlockedWords()
        if (blockedWordsResponse.isSuccessful && abuseWordsResponse.isSuccessful) {
            try {
                val stringSet = ArrayList<String>()
                val blockedWordsJson = JSONArray(blockedWordsResponse.body()?.string())
                for (i in 0 until blockedWordsJson.length()) {
                    stringSet.add(blockedWordsJson.getJSONObject(i).getString("word"))
                }
                val abuseWordsJson = JSONArray(abuseWordsResponse.body()?.string())
                for (i in 0 until abuseWordsJson.length()) {
                    stringSet.add(abuseWordsJson.getJSONObject(i).getString("word"))
                }
                // The key is a string literal here, so code that reads the set must use exactly
                // the same string.
                PreferenceStorage.setPreferenceStringSet(
                    context,
                    "FORM_BLOCK_ABUSE_WORDS_KEY",
                    stringSet.toHashSet()
                )
            } catch (e: Exception) {
            }
        }
    }
}
