/*
 * Room DAO for the WorkSpaceInfo table. getAll streams every project, newest-created first, as
 * LiveData that updates when the table changes. insert replaces any row with the same id, and
 * update and delete match rows by primary key.
 */
package com.ml.custom.icon.db

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

/**
 * 工作空间数据访问接口
 */
@Dao
interface WorkSpaceInfoDao {

    /**
     * 获取全部工程
     */
    @Query("SELECT * FROM WorkSpaceInfo ORDER BY createTime DESC")
    fun getAll(): LiveData<List<WorkSpaceInfo>>

    @Query("SELECT * FROM WorkSpaceInfo WHERE id IN (:ids)")
    fun getAllByIds(ids: LongArray): LiveData<List<WorkSpaceInfo>>

    /**
     * 插入工程
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg entities: WorkSpaceInfo)

    /**
     * 更新工程
     */
    @Update
    fun update(entity: WorkSpaceInfo)

    /**
     * 删除工程
     */
    @Delete
    fun delete(entity: WorkSpaceInfo)
}
