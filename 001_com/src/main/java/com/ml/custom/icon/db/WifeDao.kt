/*
 * Room access to the Wife table; both queries return LiveData, which Room fills off the main
 * thread and emits again when the table changes.
 */
package com.ml.custom.icon.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

@Dao
interface WifeDao {
    @Query("SELECT * FROM Wife")
    fun getAll(): LiveData<List<Wife>>

    @Query("SELECT * FROM Wife WHERE id IN (:ids)")
    fun getAllByIds(ids: LongArray): LiveData<List<Wife>>

    /**
     * REPLACE makes inserting an existing id overwrite that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg entities: Wife)

    @Update
    fun update(entity: Wife)

    @Delete
    fun delete(entity: Wife)
}
