/*
 * Room data access for stored form responses (FormResponsesDB rows keyed by _id and grouped by
 * form_id) and for the one FormPage row kept per form. Reads come either as LiveData, which Room
 * re-runs and re-emits whenever the table changes, or as suspend calls that return a single
 * snapshot. Inserts replace any row with the same primary key, so re-inserting a fetched list acts
 * as an upsert.
 */
package com.torrafen.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.torrafen.modules.FormPage
import com.torrafen.modules.RespondentsItem
import com.torrafen.modules.ResponsesItem

@Dao
interface FormResponsesDao {
    //form responses
    @Query("Select * from FormResponsesDB where form_id = :formId")
    fun getAllFormResponsesFromDB(formId: String): LiveData<List<RespondentsItem>>

    /**
     * Same rows as the LiveData query, but read once from a coroutine; an unknown formId gives an
     * empty list.
     */
    @Query("Select * from FormResponsesDB where form_id = :formId")
    suspend fun getAllFormResponsesFromDBNonLive(formId: String): List<RespondentsItem>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllFormResponses(formResponses: List<RespondentsItem>)

    /**
     * Sets the same responses value on every row whose _id is listed, and skips ids that are not
     * stored; the list is bound through the database's type converter.
     */
    @Query("UPDATE FormResponsesDB SET responses=:responses WHERE _id IN (:ids)")
    suspend fun updateFormResponsesByIds(
        ids: Array<String>,
        responses: List<ResponsesItem?>?
    )

    @Query("Select COUNT(*) from FormResponsesDB where form_id = :formId")
    fun getResponseCount(formId: String): LiveData<Int>

    @Query("DELETE FROM FormResponsesDB")
    suspend fun deleteAllFormResponses()

    @Query("DELETE  from FormResponsesDB where form_id =:formId")
    suspend fun deleteAllFormResponses(formId: String)

    /**
     * Matches form_id, not _id, so these ids are form ids and every response of each listed form
     * is removed.
     */
    @Query("DELETE  from FormResponsesDB where form_id IN (:ids)")
    suspend fun deleteMultipleFormResponses(ids: Array<String>)

    @Query("DELETE FROM FormResponsesDB WHERE _id = :id")
    suspend fun deleteFormResponseById(id: String)

    @Query("Select _id from FormResponsesDB WHERE form_id=:formId")
    suspend fun getAllAnswersId(formId: String): List<String>

    @Query("DELETE FROM FormResponsesDB WHERE _id IN (:ids)")
    suspend fun deleteFormResponsesByIds(ids: Array<String>)

    //modified intro page data
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFormPageData(formPage: FormPage)

    /**
     * Emits null while no FormPage row exists for formId.
     */
    @Query("Select * from FormPage where form_id = :formId")
    fun getFormPageData(formId: String): LiveData<FormPage?>?

    @Query("DELETE FROM FormPage")
    suspend fun deleteAllFormPages()

    @Query("DELETE FROM FormPage WHERE form_id = :formId")
    suspend fun deleteFormPage(formId: String)

    @Query("DELETE FROM FormPage WHERE form_id IN (:ids)")
    suspend fun deleteMultipleFormPage(ids: Array<String>)



}
