/*
 * Room access to quiz pages in quiz_pages, grouped by form_id: a LiveData list per quiz, replacing
 * inserts, and deletes for all quizzes, several or one.
 */
package com.torrafen.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.torrafen.modules.PagesItemQuiz

@Dao
interface QuizPagesDAO {

    @Query("Select * from quiz_pages where form_id = :formId")
    fun getQuizPages(formId: String): LiveData<List<PagesItemQuiz?>?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllQuizPages(forms: List<PagesItemQuiz?>?)

    @Query("DELETE FROM quiz_pages")
    suspend fun deleteAllQuizPages()

    /**
     * These ids are form_id values, so all pages of each listed quiz are removed.
     */
    @Query("DELETE FROM quiz_pages WHERE form_id IN (:ids)")
    suspend fun deleteMultipleQuizPage(ids: Array<String?>?)

    @Query("DELETE from quiz_pages WHERE form_id=:formId")
    suspend fun deleteQuizPagesOffline(formId: String?)


}
