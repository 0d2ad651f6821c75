/*
 * Writes run synchronously in a transaction on the calling thread. Both reads instead return
 * LiveData, which Room's invalidation tracker re-queries off the main thread whenever the Wife
 * table changes. Each read's callable keeps its bound statement for as long as it lives and
 * releases it only when it is finalized.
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
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for Wife. Wife has public fields and no setters Room can use, so rows are read and
 * written through the fields.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WifeDao_Impl implements WifeDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<Wife> __insertionAdapterOfWife;

  public final EntityDeletionOrUpdateAdapter<Wife> __deletionAdapterOfWife;

  public final EntityDeletionOrUpdateAdapter<Wife> __updateAdapterOfWife;

  public WifeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWife = new EntityInsertionAdapter<Wife>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites any row that has the same id instead of failing. An id of 0
        // becomes NULL, so SQLite assigns a fresh row id.
        return "INSERT OR REPLACE INTO `Wife` (`id`,`name`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Wife value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
      }
    };
    this.__deletionAdapterOfWife = new EntityDeletionOrUpdateAdapter<Wife>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Wife` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Wife value) {
        stmt.bindLong(1, value.id);
      }
    };
    this.__updateAdapterOfWife = new EntityDeletionOrUpdateAdapter<Wife>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT fails the statement on a constraint error. id is rewritten to the value the
        // WHERE clause matches, so it never changes.
        return "UPDATE OR ABORT `Wife` SET `id` = ?,`name` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Wife value) {
        stmt.bindLong(1, value.id);
        if (value.name == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.name);
        }
        stmt.bindLong(3, value.id);
      }
    };
  }

  @Override
  public void insert(final Wife... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity goes in inside one transaction, so if one fails none is kept. An empty call
      // inserts nothing.
      __insertionAdapterOfWife.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Wife entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfWife.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Wife entity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfWife.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Wife>> getAll() {
    final String _sql = "SELECT * FROM Wife";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The "Wife" name registers the observer with the tracker. false means the callable runs
    // without a surrounding transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"Wife"}, false, new Callable<List<Wife>>() {
      @Override
      public List<Wife> call() throws Exception {
        // Runs when the LiveData first gets an active observer and again after each write to Wife,
        // reusing the same statement every time.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<Wife> _result = new ArrayList<Wife>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Wife _item;
            // Wife is built with its no-argument constructor, and its public fields are filled
            // straight from the cursor.
            _item = new Wife();
            _item.id = _cursor.getLong(_cursorIndexOfId);
            _item.name = _cursor.getString(_cursorIndexOfName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releasing only on finalization keeps the statement out of the pool until the callable is
        // garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Wife>> getAllByIds(final long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM Wife WHERE id IN (");
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The ids are bound once, here, so changing the array after this call does not change what
    // later re-queries return.
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"Wife"}, false, new Callable<List<Wife>>() {
      @Override
      public List<Wife> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final List<Wife> _result = new ArrayList<Wife>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Wife _item_1;
            _item_1 = new Wife();
            _item_1.id = _cursor.getLong(_cursorIndexOfId);
            _item_1.name = _cursor.getString(_cursorIndexOfName);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }
}
