package com.ml.custom.icon.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

/**
 * Synchronous access to the User table; callers run it off the main thread.
 */
@Dao
interface UserDao {
    /**
     * Returns the row id SQLite generated for the new row.
     */
    @Insert
    fun insert(user: User): Long

    @Update
    fun update(user: User)

    @Delete
    fun delete(user: User)

    @Query("SELECT * FROM User WHERE id IN (:ids)")
    fun getAllByIds(ids: LongArray): List<User>
}
