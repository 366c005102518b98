/*
 * Room access to stored quiz answers in quiz_answers, with rows keyed by _id and grouped by the
 * quiz's form_id. Readers watch LiveData lists or counts that re-emit when the table changes.
 * Writers replace whole rows by primary key or update only the responses column in place.
 */
package com.torrafen.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.torrafen.modules.RespondentsItemQuiz
import com.torrafen.modules.ResponsesItemQuiz

@Dao
interface QuizAnswersDAO {

    /**
     * Makes Room run this read, and any relation loading it does, inside one transaction.
     */
    @Transaction
    @Query("Select * from quiz_answers where form_id = :formId")
    fun getQuizAnswers(formId: String): LiveData<List<RespondentsItemQuiz?>?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllQuizAnswers(forms: Iterable<RespondentsItemQuiz?>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllQuizAnswersOld(forms: List<RespondentsItemQuiz?>?)


    /**
     * Not suspend, so the caller has to run it off the main thread, because Room rejects
     * main-thread queries unless that is allowed.
     */
    @Query("UPDATE quiz_answers SET responses = :responseList WHERE _id =:id")
    fun updateMarks(responseList: List<ResponsesItemQuiz?>?, id: String?)

    @Query("DELETE FROM quiz_answers")
    suspend fun deleteAllQuizAnswers()

    @Query("DELETE FROM quiz_answers WHERE _id IN (:ids)")
    suspend fun deleteItemByIds(ids: Array<String?>?)

    /**
     * Matches form_id, so these ids are quiz ids and every answer of each listed quiz goes.
     */
    @Query("DELETE FROM quiz_answers WHERE form_id IN (:ids)")
    suspend fun deleteMultipleFormAnswers(ids: Array<String?>?)

    @Query("Select COUNT(*) from quiz_answers where form_id = :quizId")
    fun getAnswersCount(quizId: String?): LiveData<Int?>?

    @Query("Select _id from quiz_answers WHERE form_id=:formId")
    fun getAllAnswersId(formId: String?): List<String?>?

    @Query("Select COUNT(_id) from quiz_answers where form_id = :formId")
    suspend fun getQuizAnswersCountNonLive(formId: String?): Int?

    @Query("UPDATE quiz_answers set responses=:responses where _id in (:ids)")
    suspend fun updateQuizResponsesByIds(ids: Array<String?>?, responses: List<ResponsesItemQuiz?>?)

    @Query("DELETE from quiz_answers WHERE form_id=:formId")
    suspend fun deleteQuizAnswersOffline(formId: String?)

    /**
     * Writes to the quiz table rather than quiz_answers, setting one storage_used value on each
     * listed quiz.
     */
    @Query("UPDATE quiz SET storage_used = :storage WHERE _id IN (:ids)")
    suspend fun updateStorage(storage: Int, ids: Array<String?>?)


}
