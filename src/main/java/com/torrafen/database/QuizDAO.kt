/*
 * Room access to the quiz table, where owner decides the split: rows whose user_id equals the
 * given user are that user's own quizzes, and any other user_id marks a shared one. Update methods
 * change single columns in place (collaborators, counts, storage, publish flag, settings,
 * favourite date) without rewriting the row, while inserts replace whole rows that have the same
 * _id.
 */
package com.torrafen.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.torrafen.modules.Collaborators
import com.torrafen.modules.Quiz
import com.torrafen.modules.Setting

import java.util.ArrayList

@Dao
interface QuizDAO {

    /**
     * Own quizzes only; getAllSharedQuiz returns the complement for the same userId.
     */
    @Query("Select * from quiz where user_id=:userId")
    fun getAllQuiz(userId: String): LiveData<List<Quiz?>?>?

    @Query("Select * from quiz where user_id!=:userId")
    fun getAllSharedQuiz(userId: String): LiveData<List<Quiz?>?>?

    @Query("Select SUM(response_count) from quiz where user_id=:userId")
    suspend fun getAllQuizAnswerCount(userId: String?): Int

    /**
     * Emits null while no row has that id.
     */
    @Query("Select * from quiz where _id=:id")
    fun getQuizById(id: String?): LiveData<Quiz?>?

    @Query("Select * from quiz where _id=:id")
    fun getQuizByIdNonLive(id: String?): Quiz?

    @Query("Select _id from quiz")
    fun getAllQuizId(): List<String?>?

    //insert data
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(forms: List<Quiz?>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertQuiz(quiz: Quiz?)

    @Query("DELETE FROM quiz")
    suspend fun deleteAll()

    @Query("UPDATE quiz SET collaborators = :collaborator_list WHERE _id =:id")
    suspend fun updateCollab(collaborator_list: List<Collaborators?>?, id: String?)

    /**
     * Not suspend, so it has to be called off the main thread.
     */
    @Query("UPDATE quiz SET response_count = :response_count WHERE _id =:id")
    fun updateResponseCount(response_count: Int?, id: String?)

    /**
     * Subtracts in SQL, so the change is relative: a count of 10 with change_count 3 becomes 7,
     * and a null change_count turns the count null.
     */
    @Query("UPDATE quiz SET response_count = (response_count-:change_count) WHERE _id =:id")
    suspend fun updateResponseCountOnDelete(change_count: Int?, id: String?)

    @Query("UPDATE quiz SET storage_used = :storage WHERE _id IN (:ids)")
    suspend fun updateStorage(storage: Long, ids: Array<String?>?)

    @Query("UPDATE quiz SET is_publish = :isPublish WHERE _id =:id")
    suspend fun updatePublishStatus(isPublish: Boolean, id: String?)

    @Query("UPDATE quiz SET setting=:setting WHERE _id=:id")
    suspend fun updateQuizSettings(setting: Setting?, id: String?)

    /**
     * Passing a null favoured clears the favourite date.
     */
    @Query("UPDATE quiz SET date_favoured=:favoured WHERE _id=:id")
    suspend fun updateQuizFavourite(favoured: Long?, id: String)

    @Query("UPDATE quiz SET date_favoured=:favoured  WHERE _id IN (:ids)")
    suspend fun multiFavourites(favoured: Long?, ids: ArrayList<String?>)

    /**
     * Deletes only those listed quizzes that the user owns, so shared quizzes in the list are
     * kept.
     */
    @Query("DELETE FROM quiz WHERE _id IN (:ids) and user_id =:userId")
    suspend fun deleteItemByIds(ids: Array<String?>?, userId: String?)

    /**
     * Drops every shared quiz, meaning any row whose user_id differs from the one given.
     */
    @Query("DELETE FROM quiz WHERE user_id !=:userId")
    suspend fun deleteNotByUserId(userId: String?)

    /**
     * Keeps only the listed ids and deletes every other quiz; an empty array deletes them all.
     */
    @Query("DELETE FROM quiz WHERE _id NOT IN (:ids)")
    suspend fun deleteNotInQuiz(ids: Array<String?>?)

    @Query("DELETE from quiz WHERE _id=:id")
    suspend fun deleteQuizOffline(id: String?)

}
