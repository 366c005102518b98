/*
 * Room access to the draft table by its key column. Inserts overwrite, deletes work by one key, a
 * list of keys or the whole table, and getDraftById observes one draft.
 */
package com.torrafen.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.torrafen.modules.Draft

@Dao
interface DraftDAO {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertDraft(forms: Draft)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllDraft(forms: List<Draft>)

    @Query("DELETE FROM draft")
    suspend fun deleteAllDraft()

    /**
     * key is quoted with backticks because KEY is an SQLite keyword.
     */
    @Query("DELETE FROM draft WHERE `key` = :id")
    suspend fun deleteDraftByIds(id: String)

    /**
     * An empty ids array gives IN (), which deletes nothing.
     */
    @Query("DELETE FROM draft WHERE `key` IN (:ids)")
    suspend fun deleteMultipleDraft(ids: Array<String>)

    /**
     * Read once by DashboardViewModel.saveOldDraftsInNew to move the old drafts into Realm.
     */
    @Query("Select * from draft")
    suspend fun getAllDrafts(): List<Draft>

    /**
     * Reruns after each write to draft and holds null while no row has that key.
     */
    @Query("Select * from draft WHERE `key` = :id")
    fun getDraftById(id: String): LiveData<Draft>
}
