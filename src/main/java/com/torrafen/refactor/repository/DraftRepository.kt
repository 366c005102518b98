/*
 * Keeps form and quiz drafts in a local Realm database. Save methods upsert one draft or a list
 * inside a single write transaction and catch any exception without reporting it. Read methods
 * return flows of a user's drafts that emit again whenever matching results change. Delete methods
 * remove drafts by id and let exceptions reach the caller.
 */
package com.torrafen.refactor.repository

import com.torrafen.refactor.models.dbmodels.FormDraft
import com.torrafen.refactor.models.dbmodels.QuizDraft
import io.realm.kotlin.Realm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query
import io.realm.kotlin.query.RealmQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class DraftRepository(private val realm: Realm) {
    suspend fun saveFormDraftLocally(draft: FormDraft) {
        try {
            realm.write {
                // UpdatePolicy.ALL turns the copy into an upsert, so a draft whose primary key
                // already exists replaces the stored one instead of throwing.
                copyToRealm(draft, UpdatePolicy.ALL)
            }
        } catch (_: Exception) {
        }
    }

    suspend fun saveQuizDraftLocally(draft: QuizDraft) {
        try {
            realm.write {
                copyToRealm(draft, UpdatePolicy.ALL)
            }
        }catch (_: Exception) {

        }
    }

    suspend fun saveFormDraftLocally(drafts: List<FormDraft>){
        try {
            // Every draft goes into one transaction, so an exception on any item rolls back the
            // whole batch, and the catch below then hides it.
            realm.write {
                drafts.forEach {
                    copyToRealm(it, UpdatePolicy.ALL)
                }
            }
        }catch (_: Exception) {

        }
    }
    suspend fun saveQuizDraftLocally(drafts: List<QuizDraft>)
    {
        try {
        realm.write {
            drafts.forEach {
                copyToRealm(it, UpdatePolicy.ALL)
            }
        }
    }catch (_: Exception) {

    }
    }

    fun getAllFormDraftLocally(userId: String): Flow<List<FormDraft>> {
        // asFlow emits the query results again after each change, and map converts each emission
        // into a standard List.
        return realm.query<FormDraft>("userId==$0", userId).asFlow().map { it.list.toList() }
    }

    fun getAllQuizDraftLocally(userId: String): Flow<List<QuizDraft>> {
        return realm.query<QuizDraft>("userId==$0", userId).asFlow().map { it.list.toList() }
    }

    suspend fun deleteFormsLocally(formDrafts: List<String>) {
        realm.write {
            formDrafts.forEach {
                // Ids with no stored draft are skipped, and only the first match for each id is
                // deleted.
                query<FormDraft>("id==$0", it).find().firstOrNull()?.let { form ->
                    delete(form)
                }
            }
        }

    }

    /**
     * Returns the query without running it, so the caller decides whether to find once or observe
     * it.
     */
    fun getFormDraftById(draftId: String): RealmQuery<FormDraft> {
            return realm.query<FormDraft>("id==$0", draftId)
    }

    suspend fun deleteQuizLocally(quizDrafts: List<String>) {
        realm.write {
            quizDrafts.forEach {
                query<QuizDraft>("id==$0", it).find().firstOrNull()?.let { form ->
                    delete(form)
                }
            }
        }
    }

    /**
     * Same body as deleteQuizLocally: any failure rolls back every deletion in the batch.
     */
    suspend fun deleteQuizzesLocally(quizDrafts: List<String>) {
        realm.write {
            quizDrafts.forEach {
                query<QuizDraft>("id==$0", it).find().firstOrNull()?.let { form ->
                    delete(form)
                }
            }
        }
    }
    fun getQuizDraftById(draftId: String): RealmQuery<QuizDraft> {
        return realm.query<QuizDraft>("id==$0", draftId)
    }
}
