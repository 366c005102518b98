/*
 * Room access to the forms table, split by owner: rows whose user_id equals the given id are the
 * user's own forms, and all others are shared. LiveData queries rerun after writes to forms.
 * getFormDataNonLive, getAllFormsId and updateResponseCount block the calling thread.
 */
package com.torrafen.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.torrafen.modules.Collaborators
import com.torrafen.modules.Form
import com.torrafen.modules.Setting
import com.torrafen.modules.SpreadSheetData

import java.util.ArrayList

@Dao
interface FormDAO {
    @Query("Select * from forms where user_id=:userId")
    fun getAllForms(userId: String): LiveData<List<Form>>

    /**
     * A row with NULL user_id matches neither this query nor getAllForms, because a comparison
     * with NULL is never true.
     */
    @Query("Select * from forms where user_id!=:userId")
    fun getAllSharedForms(userId: String): LiveData<List<Form>>

    @Query("Select * from forms where _id = :formId")
    fun getFormData(formId: String): LiveData<Form>

    /**
     * Null when no form has that id.
     */
    @Query("Select * from forms where _id = :_id")
    fun getFormDataNonLive(_id: String): Form?

    @Query("Select SUM(response_count) from forms where user_id=:userId")
    suspend fun getFormResponseCount(userId: String): Int

    @Query("Select _id from forms")
    fun getAllFormsId(): List<String>

    @Query("Select response_count FROM forms where _id = :formId")
    fun getResponseCount(formId: String): LiveData<Int>

    /**
     * REPLACE drops a row whose key conflicts and writes the new one whole, so every column takes
     * the new form's value.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertForm(form: Form)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(form: List<Form>)

    @Query("DELETE FROM forms")
    suspend fun deleteAll()

    /**
     * Keeps the user's own forms; rows with NULL user_id are kept as well.
     */
    @Query("DELETE FROM forms WHERE user_id !=:userId")
    suspend fun deleteNotByUserId(userId: String)

    @Query("UPDATE forms SET response_count = :count WHERE _id =:formId")
    fun updateResponseCount(count: Int?, formId: String?)

    @Query("UPDATE forms SET response_count = :count WHERE _id =:formId")
    suspend fun updateResponseCountOffline(count: Int?, formId: String?)

    @Query("UPDATE forms SET spreadsheet_data = :spreadSheetData WHERE _id =:formId")
    suspend fun updateSpreadSheetData(spreadSheetData: SpreadSheetData?, formId: String?)

    @Query("UPDATE forms SET setting=:settings WHERE _id=:formId")
    suspend fun updateFormSettings(settings: Setting?, formId: String?)

    @Query("UPDATE forms SET date_favoured=:time WHERE _id=:formId")
    suspend fun updateFormFavourite(time: Long?, formId: String?)

    /**
     * Each id becomes one placeholder, and all listed forms get the same time.
     */
    @Query("UPDATE forms SET date_favoured=:time  WHERE _id IN (:formId)")
    suspend fun multiFave(time: Long?, formId: ArrayList<String>)

    @Query("DELETE from forms WHERE _id=:formId")
    suspend fun deleteFormOffline(formId: String?)

    /**
     * Only the user's own forms among the ids are deleted; a null userId matches no row.
     */
    @Query("DELETE FROM forms WHERE _id IN (:formId) and user_id =:userId")
    suspend fun deleteItemByIds(formId: Array<String>, userId: String?)

    /**
     * An empty array gives NOT IN (), which holds for every row, so the whole table is deleted.
     */
    @Query("DELETE FROM forms WHERE _id NOT IN (:formId)")
    suspend fun deleteNotInForm(formId: Array<String>)

    /**
     * Every listed form gets the same storageUsed value.
     */
    @Query("UPDATE forms SET storage_used = :storageUsed WHERE _id IN (:formId)")
    suspend fun updateStorage(storageUsed: Long, formId: Array<String>)

    @Query("UPDATE forms SET collaborators = :list WHERE _id =:formId")
    suspend fun updateCollab(list: List<Collaborators>?, formId: String?)
}
