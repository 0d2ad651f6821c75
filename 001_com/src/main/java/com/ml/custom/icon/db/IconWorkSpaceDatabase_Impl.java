/*
 * Builds the SQLite open helper whose callback creates, drops, opens and migrates the five tables,
 * and serves the three DAOs, each created on first request. RoomOpenHelper decides which hook
 * runs: createAllTables for a new file, the migration hooks on a version change, dropAllTables
 * followed by createAllTables on a destructive migration, and onOpen on every open. The
 * invalidation tracker gets the same five table names, so the DAOs' LiveData queries refresh after
 * writes to those tables. clearAllTables empties every table in one transaction and then compacts
 * the file.
 */
package com.ml.custom.icon.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.Set;

/**
 * Room database for IconWorkSpaceDatabase, schema version 1. Room.databaseBuilder loads this class
 * by name. The CREATE TABLE statements follow the entities' fields and converters; the
 * identity hash is a fixed string stored in room_master_table and checked on every open.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class IconWorkSpaceDatabase_Impl extends IconWorkSpaceDatabase {
  // These cached DAOs stay null until first requested. They are volatile so that the unlocked null
  // check in each getter sees a fully built DAO published by another thread.
  public volatile UserDao _userDao;

  public volatile WorkSpaceInfoDao _workSpaceInfoDao;

  public volatile WifeDao _wifeDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) carries the schema version. An existing file whose stored identity hash matches
    // neither of the two hash arguments is rejected on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // DEFAULT values apply only to inserts that leave the column out. UserDao_Impl's insert
        // lists every column, so its rows take the User object's values instead.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `User` (`name` TEXT NOT NULL, `sex` TEXT NOT NULL, `age` INTEGER NOT NULL, `uuid` TEXT NOT NULL DEFAULT '', `activeType` TEXT NOT NULL DEFAULT 'LTE=\n', `expiration` INTEGER NOT NULL DEFAULT 0, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // createTime and updateTime hold DateTimeConverters longs, iconList the IconListConverters
        // JSON, and the version_* columns the embedded VersionInfo.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `WorkSpaceInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `desc` TEXT NOT NULL, `createTime` INTEGER NOT NULL, `updateTime` INTEGER NOT NULL, `fileDir` TEXT NOT NULL, `iconList` TEXT NOT NULL, `version_id` INTEGER NOT NULL, `version_version` INTEGER NOT NULL, `version_pkg` TEXT NOT NULL, `version_name` TEXT NOT NULL, `version_icon` TEXT NOT NULL, `version_scale` REAL NOT NULL)");
        // VersionInfo rows stand on their own; WorkSpaceInfo keeps its own copy in the version_*
        // columns, and no key here links the two.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VersionInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `version` INTEGER NOT NULL, `pkg` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, `scale` REAL NOT NULL)");
        // adapterComponentNames holds the ComponentNameConverters JSON.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IconInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `pkg` TEXT NOT NULL, `startActivity` TEXT NOT NULL, `adapterComponentNames` TEXT NOT NULL, `iconName` TEXT NOT NULL, `iconPath` TEXT NOT NULL, `appName` TEXT NOT NULL)");
        // name is the only nullable column in any of these tables, which matches WifeDao_Impl
        // binding NULL for a null name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Wife` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed row id rewrites the same row, so the table always holds a
        // single identity hash.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5c3a8e21d0f94b7a9e6d2c1f0b8a7e34')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The open helper runs createAllTables right after this, so every stored row is lost. The
        // registered callbacks are then told about the destructive migration.
        _db.execSQL("DROP TABLE IF EXISTS `User`");
        _db.execSQL("DROP TABLE IF EXISTS `WorkSpaceInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `VersionInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `IconInfo`");
        _db.execSQL("DROP TABLE IF EXISTS `Wife`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // This runs only when the file is newly created, after createAllTables, so callbacks see
        // the empty tables.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is set up and before callbacks run,
        // because both work on this open connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's FTS content-sync triggers before migrations run. None of these tables is
        // declared as FTS.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The tables are not compared with the entities, so any schema a migration leaves passes.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "5c3a8e21d0f94b7a9e6d2c1f0b8a7e34", "5c3a8e21d0f94b7a9e6d2c1f0b8a7e34");
    // A null configuration.name gives an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory passed in through the database builder makes the helper. The file is opened on
    // the first readable or writable database request.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so the tracker maps only the five plain table
    // names. Names passed to createLiveData must match one of them exactly.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "User","WorkSpaceInfo","VersionInfo","IconInfo","Wife");
  }

  @Override
  public void clearAllTables() {
    // This throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // If any DELETE throws, endTransaction rolls all of them back, and the checkpoint and VACUUM
    // in finally still run.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `User`");
      _db.execSQL("DELETE FROM `WorkSpaceInfo`");
      _db.execSQL("DELETE FROM `VersionInfo`");
      _db.execSQL("DELETE FROM `IconInfo`");
      _db.execSQL("DELETE FROM `Wife`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Writes the write-ahead log back into the main file so that VACUUM can rebuild it without
      // the freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction. If an outer transaction is still open, for
      // example a call from within runInTransaction, the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public WorkSpaceInfoDao workSpaceInfoDao() {
    // Double-checked locking: the fast path skips the lock, and the second check under the lock
    // means that racing threads create only one DAO.
    if (_workSpaceInfoDao != null) {
      return _workSpaceInfoDao;
    } else {
      synchronized(this) {
        if(_workSpaceInfoDao == null) {
          _workSpaceInfoDao = new WorkSpaceInfoDao_Impl(this);
        }
        return _workSpaceInfoDao;
      }
    }
  }

  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public WifeDao wifeDao() {
    if (_wifeDao != null) {
      return _wifeDao;
    } else {
      synchronized(this) {
        if(_wifeDao == null) {
          _wifeDao = new WifeDao_Impl(this);
        }
        return _wifeDao;
      }
    }
  }
}
