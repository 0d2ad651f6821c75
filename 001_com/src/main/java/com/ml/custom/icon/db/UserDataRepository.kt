package com.ml.custom.icon.db

import app.util.UserSession as UuidProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserDataRepository(private val userDao: UserDao) {
    suspend fun insert(user: User) = withContext(Dispatchers.IO) {
        userDao.insert(user)
    }

    suspend fun update(user: User) = withContext(Dispatchers.IO) {
        userDao.update(user)
    }

    suspend fun delete(user: User) = withContext(Dispatchers.IO) {
        userDao.delete(user)
    }

    /**
     * Always reads the row with id 1; when none exists it inserts a fresh user with a new uuid and
     * expiration set to now.
     */
    suspend fun getById(): User = withContext(Dispatchers.IO) {
        var ref = User()
        userDao.getAllByIds(longArrayOf(1)).apply {
            if (isEmpty()) {
                // First run: create and store the single user row
                ref.uuid = UuidProvider.generateUuid()
                ref.expiration = System.currentTimeMillis()
                // The returned object takes the new row's id, so later updates through it target
                // the stored row.
                ref.id = insert(ref)
            } else {
                ref = this[0]
            }
        }
        ref
    }
}
