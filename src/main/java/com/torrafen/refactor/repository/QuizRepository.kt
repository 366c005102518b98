/*
 * Keeps a local Realm copy of quizzes, answers and notifications in step with a remote quiz
 * service reached through QuizApiClient. Most methods pass a request straight to the client and
 * hand back its Response untouched. A few combine the two: setNotified, getNotifications and
 * saveAllQuizLocally change Realm only after or around a server call. The rest read Realm as Flows
 * or change single records inside realm.write. Writes that fetch a quiz with copyFromRealm edit an
 * unmanaged copy and then upsert it with UpdatePolicy.ALL. Many write blocks swallow exceptions,
 * so callers get no signal when a local update fails.
 */
package com.torrafen.refactor.repository

import android.content.Context
import com.torrafen.refactor.models.apiResponse.AnswerModelRequest
import com.torrafen.refactor.models.apiResponse.DeleteQuiz
import com.torrafen.refactor.models.apiResponse.LoginQuizBody
import com.torrafen.refactor.models.apiResponse.MarksRequest
import com.torrafen.refactor.models.apiResponse.MultiFavouriteQuiz
import com.torrafen.refactor.models.apiResponse.NotificationResponse
import com.torrafen.refactor.models.apiResponse.QuizResponse
import com.torrafen.refactor.models.apiResponse.UpdateQuiz
import com.torrafen.refactor.models.dbmodels.Answer
import com.torrafen.refactor.models.dbmodels.Collaborators
import com.torrafen.refactor.models.dbmodels.Notifications
import com.torrafen.refactor.models.dbmodels.Quiz
import com.torrafen.refactor.network.QuizApiClient
import com.torrafen.refactor.utils.CommonUtils
import com.torrafen.refactor.utils.ExtensionUtils.getNonNull
import com.torrafen.refactor.utils.ExtensionUtils.toArrayList
import com.torrafen.refactor.utils.PreferenceStorage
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
import retrofit2.Response

class QuizRepository(
    private val quizApiClient: QuizApiClient,
    private val realm: Realm,
    private val context: Context
) {
    /**
     * Runs a blocking query on the caller's thread and reports whether any stored Quiz has this
     * id.
     */
    fun didQuizExist(quizId: String) = realm.query<Quiz>("id == $0", quizId).find()
        .firstOrNull() != null


    suspend fun publishQuiz(publishRequest: RequestBody) =
        quizApiClient.publishQuiz(publishRequest)

    suspend fun deleteQuizAnswers(deleteAnswers: RequestBody) =
        quizApiClient.deleteQuizAnswers(deleteAnswers)

    suspend fun getQuizById(quizId: String) = quizApiClient.getQuizById(quizId)

    suspend fun addCollaborator(addCollaboratorBody: RequestBody) =
        quizApiClient.addCollaborator(addCollaboratorBody)

    suspend fun leaveCollaborationQuiz(leaveCollaboration: RequestBody) =
        quizApiClient.leaveCollaborationQuiz(leaveCollaboration)

    suspend fun removeCollaborator(removeCollaborator: RequestBody) =
        quizApiClient.removeCollaborator(removeCollaborator)

    suspend fun changeCollaboratorRole(changeCollaborationRole: RequestBody) =
        quizApiClient.changeCollaboratorRole(changeCollaborationRole)

    suspend fun deleteResponseByQuizIds(deleteFiles: RequestBody) =
        quizApiClient.deleteResponseByQuizIds(deleteFiles)

    suspend fun deleteMultipleQuiz(deleteQuiz: DeleteQuiz) =
        quizApiClient.deleteMultipleQuiz(deleteQuiz)

    suspend fun updateQuizStatus(updateQuizStatus: RequestBody) =
        quizApiClient.updateQuizStatus(updateQuizStatus)

    /**
     * Reads an unmanaged copy of the quiz, flips setting.isActive, then upserts the copy; a
     * missing quiz or a null setting leaves Realm unchanged.
     */
    suspend fun updateQuizStatusLocally(quizId: String, status: Boolean) {
        try {
            realm.write {
                val quiz =
                    query<Quiz>("id==$0", quizId).find().copyFromRealm().firstOrNull()
                quiz?.setting?.isActive = status
                quiz?.let { copyToRealm(it, UpdatePolicy.ALL) }
            }
        } catch (e: Exception) {

        }
    }

    suspend fun downloadResponsesByQuizIds(downloadFiles: RequestBody) =
        quizApiClient.downloadResponsesByQuizIds(downloadFiles)

    suspend fun deleteFilesByRespondentIds(deleteFiles: RequestBody) =
        quizApiClient.deleteFilesByRespondentIds(deleteFiles)

    suspend fun downloadFilesByRespondentIds(downloadFiles: RequestBody) =
        quizApiClient.downloadFilesByRespondentIds(downloadFiles)

    suspend fun deleteResponsesByQuestionIds(deleteFiles: RequestBody) =
        quizApiClient.deleteResponsesByQuestionIds(deleteFiles)

    suspend fun downloadResponsesByQuestionIds(downloadFiles: RequestBody) =
        quizApiClient.downloadResponsesByQuestionIds(downloadFiles)

    suspend fun clearAllNotification() = quizApiClient.clearAllNotification()
    /**
     * Local notifications are marked notified only when the server call succeeds, and the server
     * Response is returned either way.
     */
    suspend fun setNotified() =
        quizApiClient.setNotified().also { if (it.isSuccessful) setNotifiedInLocal() }

    /**
     * Sets isNotified on every stored notification, with no filter on quiz or user.
     */
    private suspend fun setNotifiedInLocal() {
        realm.write {
            query<Notifications>().find().forEach { it.isNotified = true }
        }
    }

    suspend fun deleteNotification(deleteNotificationBody: RequestBody) =
        quizApiClient.deleteNotification(deleteNotificationBody)

    suspend fun loginUser(loginQuizBody: LoginQuizBody) = quizApiClient.loginUser(loginQuizBody)

    suspend fun getAnswersByPage(answersModelRequest: AnswerModelRequest) =
        quizApiClient.getAnswersByPage(answersModelRequest)

    suspend fun searchAnswers(answersModelRequest: AnswerModelRequest) =
        quizApiClient.searchAnswers(answersModelRequest)

    suspend fun deleteAccount(deleteAccountRequest: RequestBody) =
        quizApiClient.deleteAccount(deleteAccountRequest)

    suspend fun getAllQuizFromRemote() = quizApiClient.getQuizOnline()
    suspend fun getAllSharedQuizFromRemote() = quizApiClient.getSharedQuizzes()


    /**
     * The Flow emits again whenever that single object changes; obj is null when no quiz matches
     * or the matching one is deleted.
     */
    fun getQuizByIdLocally(id: String): Flow<Quiz?> {
        return realm.query<Quiz>("id==$0", id).first().asFlow()
            .map { it.obj }
    }

    /**
     * Emits the user's own quizzes in Realm's natural order on every change to the result set.
     */
    fun getAllQuizLocally(userId: String): Flow<ArrayList<Quiz>> {
        return realm.query<Quiz>("userId==$0", userId)
            .asFlow().map { it.list.toArrayList() }

    }

    /**
     * Quizzes owned by anyone other than userId are treated as shared, sorted by dateEdited in the
     * default ascending order.
     */
    fun getAllSharedQuizLocally(userId: String): Flow<ArrayList<Quiz>> {
        return realm.query<Quiz>("userId!=$0", userId)
            .sort("dateEdited").asFlow().map { it.list.toArrayList() }

    }

    /**
     * A local quiz counts as deleted elsewhere when no quiz in the server list has its id; only
     * those whose userId matches the account email, compared ignoring case, are removed, so shared
     * quizzes survive this pass.
     */
    private suspend fun deleteQuizFromOtherClient(formsFromServer: List<Quiz>) {
        val formsFromLocal = realm.query<Quiz>().find()
        val formsToDeleteFromLocal = ArrayList<Quiz>()
        formsFromLocal.forEach { formLocal ->
            if (formsFromServer.findLast { it.id == formLocal.id } == null) {
                formsToDeleteFromLocal.add(formLocal)
            }
        }
        //delete from local app
        realm.write {
            formsToDeleteFromLocal.forEach { item ->
                if (item.userId.equals(UserRepository.getUserAccountEmail(context), true)) {
                    // The id is re-queried inside the write so that the live, writable instance is
                    // deleted, not the one found outside the transaction.
                    val delete = query<Quiz>("id==$0", item.id).find().first()
                    delete(delete)
                }
            }
        }
    }

    /**
     * Same diff as deleteQuizFromOtherClient, but limited to quizzes not owned by the account
     * email, and every unmatched one is removed without any owner check.
     */
    private suspend fun deleteSharedQuizFromOtherClient(quizListFromServer: ArrayList<Quiz>) {
        val sharedQuizzesFromLocal =
            realm.query<Quiz>("userId!=$0", UserRepository.getUserAccountEmail(context)).find()
        val sharedQuizzesToRemove = ArrayList<Quiz>()
        sharedQuizzesFromLocal.forEach { sharedFormLocal ->
            if (quizListFromServer.findLast { it.id == sharedFormLocal.id } == null) {
                sharedQuizzesToRemove.add(sharedFormLocal)
            }
        }
        //delete shared quiz that are not on server
        realm.write {
            sharedQuizzesToRemove.forEach { item ->
                val delete = query<Quiz>("id==$0", item.id).find().first()
                delete(delete)
            }
        }
    }

    /**
     * Both word lists are fetched one after the other, and the preference is written only when
     * both calls succeed and both bodies parse.
     */
    suspend fun getAbuseAndBlockedWords() {
        val scanWordsResponse = quizApiClient.getAbuseScanWords()
        val blockedWordsResponse = quizApiClient.getBlockedWords()
        if (blockedWordsResponse.isSuccessful && scanWordsResponse.isSuccessful) {
            try {
                // Blocked words are added first, then abuse words; toSet drops duplicates, so
                // blocked [a, b] plus abuse [b] is stored as {a, b}.
                val arrayList: ArrayList<String> = arrayListOf()
                val blocked = JSONArray(blockedWordsResponse.body()?.string())
                for (i in 0 until blocked.length()) {
                    arrayList.add(blocked.getJSONObject(i).getString("word"))
                }
                val abuse = JSONArray(scanWordsResponse.body()?.string())
                for (i in 0 until abuse.length()) {
                    arrayList.add(abuse.getJSONObject(i).getString("word"))
                }
                // Storage happens only after both arrays parse, so a parse failure leaves the
                // previously stored set as it was.
                PreferenceStorage.setPreferenceStringSet(
                    context,
                    "QUIZ_BLOCK_ABUSE_WORDS_KEY",
                    arrayList.toSet()
                )
            } catch (e: Exception) {

            }
        }
    }

    /**
     * On a successful, non-empty response the locally stored quiz notifications are replaced by
     * the server's list; the Response is returned unchanged in every case.
     */
    suspend fun getNotifications(): Response<NotificationResponse> {
        val notificationResponse = quizApiClient.getNotifications()
        if (notificationResponse.isSuccessful && notificationResponse.body() != null) {
            // Deleting before saving means quiz notifications the server no longer reports
            // disappear locally instead of lingering beside the new ones.
            deleteQuizNotifications()
            //clear quiz notifications currently saved locally
            notificationResponse.body()?.let {
                saveAllNotificationsLocally(it.result)
            }
            //save new notification fetched from the server
        }
        return notificationResponse

    }

    /**
     * Only notifications with a non-null quizId are removed; those with a null quizId are kept.
     */
    private suspend fun deleteQuizNotifications() {
        realm.write {
            val notification = realm.query<Notifications>("quizId != $0", null).find()
            // findLatest turns each result into the live object of this transaction and returns
            // null for one already deleted, which is then skipped.
            notification.forEach { findLatest(it)?.let { latest -> delete(latest) } }

        }
    }

    /**
     * A quiz id that is present and non-empty selects an update; for example, id "q1" calls
     * updateQuiz("q1", body), while a null or empty id calls createQuiz.
     */
    suspend fun updateOrCreateQuiz(quizBody: UpdateQuiz): Response<QuizResponse> {
        return if (quizBody.quizAppData?.id != null && quizBody.quizAppData!!.id!!.isNotEmpty())
            quizApiClient.updateQuiz(quizBody.quizAppData!!.id!!, quizBody)
        else
            quizApiClient.createQuiz(quizBody)
    }

    suspend fun searchQuestionData(requestBody: RequestBody) =
        quizApiClient.searchQuestionData(requestBody)

    /**
     * Upserts the whole quiz, so every field of the passed object overwrites the stored one.
     */
    suspend fun updateQuizLocally(quiz: Quiz) {
        try {
            realm.write {
                copyToRealm(quiz, UpdatePolicy.ALL)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Replaces the collaborator list as a whole on an unmanaged copy of the quiz, then upserts it;
     * an unknown quizId is ignored.
     */
    suspend fun updateQuizCollaboratorLocally(
        quizId: String,
        collaborators: RealmList<Collaborators>
    ) {
        try {
            realm.write {
                val quiz =
                    query<Quiz>("id==$0", quizId).find().copyFromRealm().firstOrNull()
                quiz?.let {
                    it.collaborators = collaborators
                    copyToRealm(it, UpdatePolicy.ALL)
                }
            }

        } catch (e: Exception) {

        }
    }

    /**
     * Finds the first response whose questionId matches ignoring case and sets its marks, e.g.
     * marks 5 becomes 5L. The evaluated flag is set even when no response matches. If the answer
     * id is unknown, nothing is written.
     */
    suspend fun updateMarksLocally(marksRequest: MarksRequest, evaluated: Boolean) {
        try {
            realm.write {
                val answer =
                    query<Answer>("id==$0", marksRequest.answerId).find().copyFromRealm()
                        .firstOrNull()
                val subAnswer = answer?.responses?.asSequence()
                    ?.find { it.questionId.equals(marksRequest.questionId, true) }
                subAnswer?.marks = marksRequest.marks?.toLong()
                answer?.evaluated = evaluated
                answer?.let { copyToRealm(it, UpdatePolicy.ALL) }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Upserts each notification so entries already present are overwritten, not duplicated.
     */
    private suspend fun saveAllNotificationsLocally(notificationsList: List<Notifications>) {
        realm.write {
            notificationsList.forEach {
                copyToRealm(it, UpdatePolicy.ALL)
            }
        }
    }

    /**
     * sortMethod is passed as the field name to sort on, so it must name an Answer field; the
     * default order is ascending.
     */
    fun getAnswersByQuizIdLocally(
        quizId: String,
        sortMethod: String,
        sort: Sort = Sort.ASCENDING
    ): Flow<List<Answer>> {
        return realm.query<Answer>("formId==$0", quizId)
            .sort(sortMethod, sort).asFlow().map { it.list }
    }

    /**
     * Each answer is written on its own, so one failure does not stop the rest. A failed copy is
     * retried once with an unmanaged copy, and an answer that fails both times is silently
     * skipped.
     */
    suspend fun saveAnswers(answers: List<Answer>) {
        realm.write {
            answers.forEach {
                try {
                    copyToRealm(it, UpdatePolicy.ALL)
                } catch (e: Exception) {
                    try {
                        copyToRealm(it.copyFromRealm(), UpdatePolicy.ALL)
                    } catch (e: Exception) {

                    }
                }
            }
        }
    }

    /**
     * Answers are looked up through the outer realm and swapped for their live instance with
     * findLatest before deletion.
     */
    suspend fun deleteAnswersLocally(quizId: String) {
        realm.write {
            val answers = realm.query<Answer>("formId==$0", quizId).find().toList()
            answers.forEach { obj ->
                val u = obj.let { findLatest(it) }
                u?.let { delete(it) }
            }
        }
    }

    /**
     * Unknown ids are skipped; each known answer is resolved to its live instance before it is
     * deleted.
     */
    suspend fun deleteAnswersByIdsLocally(answerIds: List<String>) {
        realm.write {
            answerIds.forEach { obj ->
                val answer = realm.query<Answer>("id==$0", obj).find().firstOrNull()
                answer?.let {
                    val u = findLatest(it)
                    u?.let { a -> delete(a) }
                }
            }
        }
    }


    /**
     * Sets storageUsed to 0 for each listed quiz; ids with no stored quiz are skipped.
     */
    suspend fun clearQuizStorageLocally(quizIds: ArrayList<String>) {
        try {
            realm.write {
                quizIds.forEach { formId ->
                    val quiz = query<Quiz>("id==$0", formId).find().firstOrNull()
                    quiz?.storageUsed = 0
                    quiz?.let { copyToRealm(it, updatePolicy = UpdatePolicy.ALL) }
                }
            }
        } catch (e: Exception) {

        }
    }

    suspend fun clearQuizStorageLocallyByQuizId(quizId: String) {
        try {
            realm.write {
                val quiz = query<Quiz>("id==$0", quizId).find().firstOrNull()
                quiz?.storageUsed = 0
                quiz?.let { copyToRealm(it, updatePolicy = UpdatePolicy.ALL) }

            }
        } catch (e: Exception) {

        }
    }

    suspend fun deleteAttachment(deleteBody: RequestBody) =
        quizApiClient.deleteAttachment(deleteBody)

    suspend fun setCustomMarks(marksRequest: MarksRequest) =
        quizApiClient.setCustomMarks(marksRequest)


    /**
     * first() throws on an id with no stored quiz, which ends the write; that exception is caught
     * here, so the caller gets no error.
     */
    suspend fun updateQuizFavouriteLocally(quizIds: ArrayList<String>, dateFavoured: String) {
        try {
            realm.write {
                quizIds.forEach { id ->
                    val quiz = query<Quiz>("id==$0", id).find().first()
                    quiz.dateFavoured = dateFavoured
                    copyToRealm(quiz, updatePolicy = UpdatePolicy.ALL)

                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Unlike the other bulk updates, this has no try block: an id with no stored quiz makes
     * first() throw out of the write and up to the caller.
     */
    suspend fun deleteQuizLocally(quizIds: ArrayList<String>) {
        realm.write {
            quizIds.forEach { id ->
                delete(query<Quiz>("id==$0", id).find().first())
            }
        }
    }

    suspend fun deleteTheme(deleteBody: RequestBody) = quizApiClient.deleteTheme(deleteBody)
    suspend fun setMultiFavourite(multiFavouriteQuiz: MultiFavouriteQuiz) =
        quizApiClient.setMultiFavourite(multiFavouriteQuiz)


    /**
     * Builds one entry per quiz of the user from the welcome screen title; a missing welcome
     * screen or title becomes the text "null".
     */
    fun getQuizSearchKeywords(userId: String): Array<String> {
        return realm.query<Quiz>("userId==$0", userId).find().toArrayList()
            .map { it1 -> it1.welcomeScreen?.title.toString() }
            .toTypedArray()
    }

    /**
     * The two deletion passes run before the upsert, and both diff against quizList. With the
     * defaults only the owner's stale quizzes are pruned, and isSharedQuizzes also prunes stale
     * shared ones. Any exception ends the whole sequence silently.
     */
    suspend fun saveAllQuizLocally(
        quizList: ArrayList<Quiz>,
        deleteQuizDeletedInOtherClients: Boolean = true,
        isSharedQuizzes: Boolean = false
    ) {
        try {
            if (deleteQuizDeletedInOtherClients)
                deleteQuizFromOtherClient(quizList)
            if (isSharedQuizzes)
                deleteSharedQuizFromOtherClient(quizList)
            realm.write {
                quizList.forEach { form ->
                    copyToRealm(form, UpdatePolicy.ALL)
                }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Subtracts the number of removed responses from the stored count, e.g. 10 stored and size 3
     * gives 7; a null count goes through getNonNull before the subtraction.
     */
    suspend fun updateResponseCountByDeletedResponses(size: Int, formId: String) {
        try {
            realm.write {
                val quiz = query<Quiz>("id==$0", formId).find().firstOrNull()
                quiz?.responseCount = quiz?.responseCount.getNonNull() - size

                quiz?.let { copyToRealm(it, updatePolicy = UpdatePolicy.ALL) }
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Overwrites the count with the value given, where updateResponseCountByDeletedResponses
     * adjusts it relative to the stored value.
     */
    suspend fun updateAnswerCount(answersCount: Int, quizId: String) {
        try {
            realm.write {
                val quiz = query<Quiz>("id==$0", quizId).find().firstOrNull()
                if (quiz == null) return@write
                else {
                    quiz.responseCount = answersCount
                    copyToRealm(quiz, UpdatePolicy.ALL)
                }
            }
        } catch (e: Exception) {

        }
    }

    suspend fun downloadFile(fileUrl: String) = quizApiClient.downloadFile(fileUrl)

    /**
     * Passes the three arguments through and adds the value of CommonUtils.getTimezoneOffset() as
     * the last parameter of the request.
     */
    suspend fun downloadAnswers(
        strPath: String,
        fileFormat: String,
        quizId: String
    ): Response<ResponseBody> {
        return quizApiClient.downloadAnswers(
            strPath,
            fileFormat,
            quizId,
            CommonUtils.getTimezoneOffset()
        )
    }
}
