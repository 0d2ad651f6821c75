/*
 * Implements the WorkSpaceInfoDao operations on a Room database for the WorkSpaceInfo table. The
 * constructor builds three statement adapters (insert-or-replace, delete by id, update by id). The
 * insert and update adapters bind the entity's fields the same way: dates go through
 * DateTimeConverters, the icon list through IconListConverters, and the nested VersionInfo is
 * flattened into six version_ columns. insert, delete and update each run their adapter inside one
 * transaction on the calling thread. getAll and getAllByIds return LiveData whose query reruns
 * when the invalidation tracker reports a change to WorkSpaceInfo, turning each row back into a
 * WorkSpaceInfo and the version_ columns back into an optional VersionInfo.
 */
package com.ml.custom.icon.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkSpaceInfoDao_Impl implements WorkSpaceInfoDao {
  // Every adapter and query in this class runs against this one database.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<WorkSpaceInfo> __insertionAdapterOfWorkSpaceInfo;

  // A single converter instance is used by the writers and readers alike, so dates are stored and
  // read back with the same mapping.
  public final DateTimeConverters __dateTimeConverters = new DateTimeConverters();

  // Likewise one icon-list converter serves both directions, so the text written to iconList is
  // what stringToObject later parses.
  public final IconListConverters __iconListConverters = new IconListConverters();

  public final EntityDeletionOrUpdateAdapter<WorkSpaceInfo> __deletionAdapterOfWorkSpaceInfo;

  public final EntityDeletionOrUpdateAdapter<WorkSpaceInfo> __updateAdapterOfWorkSpaceInfo;

  public WorkSpaceInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWorkSpaceInfo = new EntityInsertionAdapter<WorkSpaceInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite can assign the key; for example, id 0
        // becomes a new row, while id 5 replaces any existing row 5 because of OR REPLACE.
        return "INSERT OR REPLACE INTO `WorkSpaceInfo` (`id`,`title`,`desc`,`createTime`,`updateTime`,`fileDir`,`iconList`,`version_id`,`version_version`,`version_pkg`,`version_name`,`version_icon`,`version_scale`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkSpaceInfo value) {
        // Parameter indexes 1 to 13 follow the column order in the INSERT text above; reordering
        // either side without the other puts values in the wrong columns.
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesc());
        }
        // Both dates are bound as the long that dateToLong returns, while the text columns around
        // them get an explicit null check.
        stmt.bindLong(4, __dateTimeConverters.dateToLong(value.getCreateTime()));
        stmt.bindLong(5, __dateTimeConverters.dateToLong(value.getUpdateTime()));
        if (value.getFileDir() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileDir());
        }
        final String _tmp_2;
        // The icon list is stored as a single text column, and a null result from the converter is
        // written as SQL NULL.
        _tmp_2 = __iconListConverters.objectToString(value.getIconList());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        // A missing VersionInfo is stored as NULL in all six version_ columns; the readers below
        // test exactly that all-NULL case to rebuild it as null.
        final VersionInfo _tmpVersionInfo = value.getVersionInfo();
        if (_tmpVersionInfo != null) {
          stmt.bindLong(8, _tmpVersionInfo.getId());
          stmt.bindLong(9, _tmpVersionInfo.getVersion());
          if (_tmpVersionInfo.getPkg() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpVersionInfo.getPkg());
          }
          if (_tmpVersionInfo.getName() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpVersionInfo.getName());
          }
          if (_tmpVersionInfo.getIcon() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpVersionInfo.getIcon());
          }
          // The float scale is widened to double for binding.
          stmt.bindDouble(13, _tmpVersionInfo.getScale());
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
      }
    };
    this.__deletionAdapterOfWorkSpaceInfo = new EntityDeletionOrUpdateAdapter<WorkSpaceInfo>(__db) {
      @Override
      public String createQuery() {
        // The delete matches on id only, so the other fields of the passed entity don't affect
        // which row goes.
        return "DELETE FROM `WorkSpaceInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkSpaceInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfWorkSpaceInfo = new EntityDeletionOrUpdateAdapter<WorkSpaceInfo>(__db) {
      @Override
      public String createQuery() {
        // Every column, id included, is rewritten, and OR ABORT makes a constraint violation throw
        // and undo this statement.
        return "UPDATE OR ABORT `WorkSpaceInfo` SET `id` = ?,`title` = ?,`desc` = ?,`createTime` = ?,`updateTime` = ?,`fileDir` = ?,`iconList` = ?,`version_id` = ?,`version_version` = ?,`version_pkg` = ?,`version_name` = ?,`version_icon` = ?,`version_scale` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkSpaceInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDesc() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDesc());
        }
        stmt.bindLong(4, __dateTimeConverters.dateToLong(value.getCreateTime()));
        stmt.bindLong(5, __dateTimeConverters.dateToLong(value.getUpdateTime()));
        if (value.getFileDir() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileDir());
        }
        final String _tmp_2;
        _tmp_2 = __iconListConverters.objectToString(value.getIconList());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final VersionInfo _tmpVersionInfo = value.getVersionInfo();
        if (_tmpVersionInfo != null) {
          stmt.bindLong(8, _tmpVersionInfo.getId());
          stmt.bindLong(9, _tmpVersionInfo.getVersion());
          if (_tmpVersionInfo.getPkg() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpVersionInfo.getPkg());
          }
          if (_tmpVersionInfo.getName() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpVersionInfo.getName());
          }
          if (_tmpVersionInfo.getIcon() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpVersionInfo.getIcon());
          }
          stmt.bindDouble(13, _tmpVersionInfo.getScale());
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        // Parameter 14 feeds the WHERE clause with the same id as parameter 1, so the row keeps
        // its key; an entity whose id matches no row changes nothing.
        stmt.bindLong(14, value.getId());
      }
    };
  }

  @Override
  public void insert(final WorkSpaceInfo... infos) {
    __db.assertNotSuspendingTransaction();
    // All entities passed to one call share a single transaction: for insert(a, b, c), if binding
    // or writing c throws, setTransactionSuccessful is skipped and endTransaction rolls back a and
    // b too.
    __db.beginTransaction();
    try {
      __insertionAdapterOfWorkSpaceInfo.insert(infos);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs in finally, so the transaction is closed on both success and failure.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final WorkSpaceInfo entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of affected rows, which is dropped here, so deleting an entity
      // whose id isn't stored passes silently.
      __deletionAdapterOfWorkSpaceInfo.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final WorkSpaceInfo entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with delete, an update that matches no row returns normally with nothing changed.
      __updateAdapterOfWorkSpaceInfo.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<WorkSpaceInfo>> getAll() {
    // Rows come newest first, ordered by the stored createTime value.
    final String _sql = "SELECT * FROM WorkSpaceInfo ORDER BY createTime DESC";
    // The statement is acquired once for the whole life of the LiveData and only returned to
    // Room's pool in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs on Room's query executor while the LiveData is active and again whenever
    // WorkSpaceInfo is invalidated; false means it isn't wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"WorkSpaceInfo"}, false, new Callable<List<WorkSpaceInfo>>() {
      @Override
      public List<WorkSpaceInfo> call() throws Exception {
        // The same bound statement is reused on every rerun, and false asks DBUtil not to copy the
        // cursor into memory.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, so the order of columns that
          // SELECT * returns doesn't matter; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfFileDir = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDir");
          final int _cursorIndexOfIconList = CursorUtil.getColumnIndexOrThrow(_cursor, "iconList");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "version_id");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version_version");
          final int _cursorIndexOfPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "version_pkg");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "version_icon");
          final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "version_scale");
          // The list is presized to the row count, so it holds every row without growing.
          final List<WorkSpaceInfo> _result = new ArrayList<WorkSpaceInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WorkSpaceInfo _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            final Date _tmpCreateTime;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
            _tmpCreateTime = __dateTimeConverters.longToDate(_tmp);
            final Date _tmpUpdateTime;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
            _tmpUpdateTime = __dateTimeConverters.longToDate(_tmp_1);
            final String _tmpFileDir;
            _tmpFileDir = _cursor.getString(_cursorIndexOfFileDir);
            final List<IconInfo> _tmpIconList;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfIconList);
            _tmpIconList = __iconListConverters.stringToObject(_tmp_2);
            final VersionInfo _tmpVersionInfo;
            // VersionInfo is rebuilt whenever at least one version_ column is non-NULL and left
            // null only when all six are NULL; a row written with no VersionInfo therefore reads
            // back as null.
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfPkg) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfScale))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final long _tmpVersion;
              _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
              final String _tmpPkg;
              _tmpPkg = _cursor.getString(_cursorIndexOfPkg);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpIcon;
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
              final float _tmpScale;
              _tmpScale = _cursor.getFloat(_cursorIndexOfScale);
              _tmpVersionInfo = new VersionInfo(_tmpId_1,_tmpVersion,_tmpPkg,_tmpName,_tmpIcon,_tmpScale);
            } else {
              _tmpVersionInfo = null;
            }
            // The constructor takes versionInfo before iconList, which differs from the column
            // order, so keep this argument order if the constructor changes.
            _item = new WorkSpaceInfo(_tmpId,_tmpTitle,_tmpDesc,_tmpCreateTime,_tmpUpdateTime,_tmpFileDir,_tmpVersionInfo,_tmpIconList);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, including when building a row throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releasing in finalize returns the statement to the pool only once the callable itself is
        // garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<WorkSpaceInfo>> getAllByIds(final long[] itemIds) {
    // The IN list gets one placeholder per id; for {3, 7} the SQL becomes SELECT * FROM
    // WorkSpaceInfo WHERE id IN (?,?), and an empty array gives IN (), which SQLite answers with
    // no rows.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM WorkSpaceInfo WHERE id IN (");
    final int _inputSize = itemIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of ids, since there are no other parameters.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound now, once, at positions 1 to n in array order; every rerun of the LiveData
    // reuses these bindings.
    for (long _item : itemIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Unlike getAll there is no ORDER BY, so results come in whatever order SQLite returns them,
    // not the order of itemIds; a duplicate id still yields its row once.
    return __db.getInvalidationTracker().createLiveData(new String[]{"WorkSpaceInfo"}, false, new Callable<List<WorkSpaceInfo>>() {
      @Override
      public List<WorkSpaceInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "desc");
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "createTime");
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfFileDir = CursorUtil.getColumnIndexOrThrow(_cursor, "fileDir");
          final int _cursorIndexOfIconList = CursorUtil.getColumnIndexOrThrow(_cursor, "iconList");
          final int _cursorIndexOfId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "version_id");
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version_version");
          final int _cursorIndexOfPkg = CursorUtil.getColumnIndexOrThrow(_cursor, "version_pkg");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "version_name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "version_icon");
          final int _cursorIndexOfScale = CursorUtil.getColumnIndexOrThrow(_cursor, "version_scale");
          final List<WorkSpaceInfo> _result = new ArrayList<WorkSpaceInfo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final WorkSpaceInfo _item_1;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpDesc;
            _tmpDesc = _cursor.getString(_cursorIndexOfDesc);
            final Date _tmpCreateTime;
            final long _tmp;
            _tmp = _cursor.getLong(_cursorIndexOfCreateTime);
            _tmpCreateTime = __dateTimeConverters.longToDate(_tmp);
            final Date _tmpUpdateTime;
            final long _tmp_1;
            _tmp_1 = _cursor.getLong(_cursorIndexOfUpdateTime);
            _tmpUpdateTime = __dateTimeConverters.longToDate(_tmp_1);
            final String _tmpFileDir;
            _tmpFileDir = _cursor.getString(_cursorIndexOfFileDir);
            final List<IconInfo> _tmpIconList;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfIconList);
            _tmpIconList = __iconListConverters.stringToObject(_tmp_2);
            final VersionInfo _tmpVersionInfo;
            // The same all-NULL test as in getAll decides whether VersionInfo is null.
            if (!(_cursor.isNull(_cursorIndexOfId_1) && _cursor.isNull(_cursorIndexOfVersion) && _cursor.isNull(_cursorIndexOfPkg) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfIcon) && _cursor.isNull(_cursorIndexOfScale))) {
              final long _tmpId_1;
              _tmpId_1 = _cursor.getLong(_cursorIndexOfId_1);
              final long _tmpVersion;
              _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
              final String _tmpPkg;
              _tmpPkg = _cursor.getString(_cursorIndexOfPkg);
              final String _tmpName;
              _tmpName = _cursor.getString(_cursorIndexOfName);
              final String _tmpIcon;
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
              final float _tmpScale;
              _tmpScale = _cursor.getFloat(_cursorIndexOfScale);
              _tmpVersionInfo = new VersionInfo(_tmpId_1,_tmpVersion,_tmpPkg,_tmpName,_tmpIcon,_tmpScale);
            } else {
              _tmpVersionInfo = null;
            }
            _item_1 = new WorkSpaceInfo(_tmpId,_tmpTitle,_tmpDesc,_tmpCreateTime,_tmpUpdateTime,_tmpFileDir,_tmpVersionInfo,_tmpIconList);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, whether it finishes or throws.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // The statement holding the bound ids goes back to the pool when this callable is
        // collected.
        _statement.release();
      }
    });
  }
}
