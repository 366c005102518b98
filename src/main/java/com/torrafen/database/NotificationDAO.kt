/*
 * Room access to the notifications table: a newest-first list as LiveData or as a one-off
 * snapshot, replacing inserts, and bulk deletes and updates.
 */
package com.torrafen.database

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.torrafen.modules.NotificationsTable

@Dao
interface NotificationDAO {

    /**
     * Removes form notifications, meaning rows with a form_id, and leaves quiz ones.
     */
    @Query("DELETE FROM notifications WHERE form_id is not null")
    suspend fun deleteFormNotificationFromDB()

    @Query("DELETE FROM notifications WHERE quiz_id is not null")
    suspend fun deleteQuizNotificationFromDB()

    /**
     * date is a TEXT column, so this sorts by string order, not by time value.
     */
    @Query("Select * from notifications order by date desc")
    fun getAllNotifications(): LiveData<List<NotificationsTable>?>?

    @Query("Select * from notifications order by date desc")
    suspend fun getAllNotificationsNonLive(): List<NotificationsTable>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllNotification(forms: List<NotificationsTable>?)

    @Query("DELETE FROM notifications WHERE _id =:notificationId")
    suspend fun deleteNotification(notificationId: String?)



    /**
     * Has no WHERE clause, so every row is marked notified.
     */
    @Query("UPDATE notifications SET is_notified = 1")
    suspend fun updateNotified()

}
