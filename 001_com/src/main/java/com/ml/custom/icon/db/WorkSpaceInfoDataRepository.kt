/*
 * Wraps WorkSpaceInfoDao so that writes run on Dispatchers.IO inside suspend functions, and
 * callers can start them from the main thread. getAll returns the DAO's LiveData directly, and
 * Room runs that query off the main thread.
 */
package com.ml.custom.icon.db

import androidx.lifecycle.LiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WorkSpaceInfoDataRepository(private val workInfoDao: WorkSpaceInfoDao) {
    suspend fun insert(info: WorkSpaceInfo) {
        withContext(Dispatchers.IO) {
            workInfoDao.insert(info)
        }
    }

    fun getAll(): LiveData<List<WorkSpaceInfo>> {
        return workInfoDao.getAll()
    }

    suspend fun update(info: WorkSpaceInfo) {
        withContext(Dispatchers.IO) {
            workInfoDao.update(info)
        }
    }

    suspend fun delete(info: WorkSpaceInfo) {
        withContext(Dispatchers.IO) {
            workInfoDao.delete(info)
        }
    }
}
