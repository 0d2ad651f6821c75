/*
 * Declares the app's Room database over five entity tables and hands out one shared instance
 * through getInstance. The first caller builds it under a lock, and later callers read the
 * volatile field without locking. The build registers a schema migration and allows queries on the
 * main thread.
 */
package com.ml.custom.icon.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.pelmevex.basewheel.BaseApplication

@Database(
    entities = [User::class, WorkSpaceInfo::class, VersionInfo::class, IconInfo::class,Wife::class],
    version = 1, exportSchema = false
)
abstract class IconWorkSpaceDatabase : RoomDatabase() {
    abstract fun workSpaceInfoDao(): WorkSpaceInfoDao
    abstract fun userDao(): UserDao
    abstract fun wifeDao(): WifeDao

    companion object {
        /**
         * New columns are added as NOT NULL with defaults, so existing rows get a value for each
         * new column.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE IconInfo ADD COLUMN adapterComponentNames TEXT NOT NULL DEFAULT '' ")
                database.execSQL("ALTER TABLE User ADD COLUMN uuid TEXT NOT NULL DEFAULT '' ")
                database.execSQL("ALTER TABLE User ADD COLUMN activeType TEXT NOT NULL DEFAULT 'LTE=\n' ")
                database.execSQL("ALTER TABLE User ADD COLUMN expiration INTEGER NOT NULL DEFAULT 0 ")
            }
        }
        @Volatile
        private var INSTANCE: IconWorkSpaceDatabase? = null
        val lock = Any()
        /**
         * Uses double-checked locking. The outer check skips the lock once the instance is built,
         * and the inner check inside synchronized stops two threads that both saw null from
         * building two databases.
         */
        fun getInstance(context: Context = BaseApplication.getApplication()): IconWorkSpaceDatabase = INSTANCE
                ?: synchronized(lock) {
                    // The database is built from applicationContext, so the stored instance does
                    // not keep the caller's Activity alive. If no migration covers a version step,
                    // fallbackToDestructiveMigration drops and recreates the tables, losing their
                    // rows.
                    INSTANCE
                            ?: Room.databaseBuilder(
                                    context.applicationContext,
                                    IconWorkSpaceDatabase::class.java, "testDatabase"
                            ).addCallback(object : Callback() {
                                override fun onCreate(db: SupportSQLiteDatabase) {
                                    super.onCreate(db)
                                }

                                override fun onOpen(db: SupportSQLiteDatabase) {
                                    super.onOpen(db)
                                }
                            })
                                    .allowMainThreadQueries().addMigrations(IconWorkSpaceDatabase.MIGRATION_1_2).fallbackToDestructiveMigration().build().also {
                                        INSTANCE = it
                                    }
                }


    }
}
