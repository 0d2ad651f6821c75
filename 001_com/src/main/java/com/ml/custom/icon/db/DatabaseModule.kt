/*
 * Builds the Room database for icon workspaces and hands out its DAOs. Callers get the database
 * from provideDatabase first, then pass it to the two DAO providers. Both migrations add columns
 * with NOT NULL defaults, so rows that already exist still get a value.
 */
package com.ml.custom.icon.db

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

public object DatabaseModule {

    /**
     * Adds one column to IconInfo and three to User; each DEFAULT clause fills the new column in
     * existing rows.
     */
    public val MIGRATION_1_2: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE IconInfo ADD COLUMN adapterComponentNames TEXT NOT NULL DEFAULT '' ")
            database.execSQL("ALTER TABLE User ADD COLUMN uuid TEXT NOT NULL DEFAULT '' ")
            database.execSQL("ALTER TABLE User ADD COLUMN activeType TEXT NOT NULL DEFAULT 'LTE=\n' ")
            database.execSQL("ALTER TABLE User ADD COLUMN expiration INTEGER NOT NULL DEFAULT 0 ")
        }
    }
    /**
     * Adds a scale column to VersionInfo and WorkSpaceInfo, with existing rows set to 1.0.
     */
    public val MIGRATION_2_3: Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE VersionInfo ADD COLUMN scale Float NOT NULL DEFAULT 1.0 ")
            database.execSQL("ALTER TABLE WorkSpaceInfo ADD COLUMN version_scale Float NOT NULL DEFAULT 1.0 ")

        }
    }


    /**
     * Room registers only the MIGRATION_1_2 held by IconWorkSpaceDatabase. Any version step with
     * no registered migration makes fallbackToDestructiveMigration drop and rebuild the tables, so
     * stored data is lost. allowMainThreadQueries lets DAO calls run on the UI thread without Room
     * throwing.
     */
    public fun provideDatabase(appContext: Context): IconWorkSpaceDatabase {
        return Room.databaseBuilder(
            appContext,
            IconWorkSpaceDatabase::class.java,
            "testDatabase"
        )
            .addCallback(object : RoomDatabase.Callback() {
                override fun onCreate(db: SupportSQLiteDatabase) {
                    super.onCreate(db)
                }

                override fun onOpen(db: SupportSQLiteDatabase) {
                    super.onOpen(db)
                }
            })
            .allowMainThreadQueries()
            .addMigrations(IconWorkSpaceDatabase.MIGRATION_1_2)
            .fallbackToDestructiveMigration()
            .addMigrations()
            .build()
    }

    public fun provideUserDao(database: IconWorkSpaceDatabase): UserDao {
        return database.userDao()
    }

    public fun provideWorkSpaceInfoDao(database: IconWorkSpaceDatabase): WorkSpaceInfoDao {
        return database.workSpaceInfoDao()
    }


}
