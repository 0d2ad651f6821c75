/*
 * Three statement adapters are prepared once in the constructor, and each of the four methods runs
 * on the calling thread. Insert, update and delete each wrap their adapter in a transaction, so if
 * the statement throws, endTransaction rolls it back. getAllByIds builds its SQL on every call,
 * with one placeholder per id, and maps each cursor row to a User through its seven-argument
 * constructor.
 */
package com.ml.custom.icon.db;

import android.database.Cursor;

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

/**
 * Room DAO for User; column order in every statement must match the bind indexes and the cursor
 * reads below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserDao_Impl implements UserDao {
  // This same database is shared with the three adapters, which compile their statements against
  // it and reuse them across calls.
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<User> __insertionAdapterOfUser;

  public final EntityDeletionOrUpdateAdapter<User> __deletionAdapterOfUser;

  public final EntityDeletionOrUpdateAdapter<User> __updateAdapterOfUser;

  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so SQLite assigns a fresh row id; OR ABORT fails
        // on an id that already exists.
        return "INSERT OR ABORT INTO `User` (`name`,`sex`,`age`,`uuid`,`activeType`,`expiration`,`id`) VALUES (?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // A null name, sex, uuid or activeType binds SQL NULL. The User table declares those
        // columns NOT NULL, so OR ABORT fails the statement and the insert is rolled back.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getSex() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSex());
        }
        stmt.bindLong(3, value.getAge());
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
        if (value.getActiveType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActiveType());
        }
        stmt.bindLong(6, value.getExpiration());
        stmt.bindLong(7, value.getId());
      }
    };
    // Matches by id alone and ignores every other field. A User whose id matches no row deletes
    // nothing.
    this.__deletionAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `User` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfUser = new EntityDeletionOrUpdateAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // id is set to the same value the WHERE clause matches, so the row keeps its id.
        return "UPDATE OR ABORT `User` SET `name` = ?,`sex` = ?,`age` = ?,`uuid` = ?,`activeType` = ?,`expiration` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getSex() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSex());
        }
        stmt.bindLong(3, value.getAge());
        if (value.getUuid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUuid());
        }
        if (value.getActiveType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActiveType());
        }
        stmt.bindLong(6, value.getExpiration());
        stmt.bindLong(7, value.getId());
        // Parameter 8 is the WHERE id, so a User whose id matches no row updates nothing.
        stmt.bindLong(8, value.getId());
      }
    };
  }

  @Override
  public long insert(final User user) {
    // Throws if a suspending Room transaction is active, because this blocking call would not join
    // it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. For example, a User with id 0 inserted into an empty table gets 1.
      // A constraint failure throws instead of returning a value.
      long _result = __insertionAdapterOfUser.insertAndReturnId(user);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count that handle returns is dropped, so updating a User that matches no
      // row fails silently.
      __updateAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final User user) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfUser.handle(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<User> getAllByIds(final long[] ids) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("*");
    _stringBuilder.append(" FROM User WHERE id IN (");
    // For ids {3, 7} the SQL becomes "SELECT * FROM User WHERE id IN (?,?)" with 3 bound at index
    // 1 and 7 at index 2. An empty array gives "IN ()", which SQLite accepts and which matches
    // nothing.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Runs on the calling thread; the statement goes back to the pool once the cursor is read.
    __db.assertNotSuspendingTransaction();
    // The cursor is not copied and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException if the column is missing from the result.
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, "sex");
      final int _cursorIndexOfAge = CursorUtil.getColumnIndexOrThrow(_cursor, "age");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfActiveType = CursorUtil.getColumnIndexOrThrow(_cursor, "activeType");
      final int _cursorIndexOfExpiration = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Rows come back in SQLite's order, not in the order of ids, and a repeated id yields its
      // row only once.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final User _item_1;
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        final String _tmpSex;
        _tmpSex = _cursor.getString(_cursorIndexOfSex);
        final int _tmpAge;
        _tmpAge = _cursor.getInt(_cursorIndexOfAge);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final String _tmpActiveType;
        _tmpActiveType = _cursor.getString(_cursorIndexOfActiveType);
        final long _tmpExpiration;
        _tmpExpiration = _cursor.getLong(_cursorIndexOfExpiration);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item_1 = new User(_tmpName,_tmpSex,_tmpAge,_tmpUuid,_tmpActiveType,_tmpExpiration,_tmpId);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      // Returns the statement to Room's shared pool, so _statement must not be touched after this.
      _statement.release();
    }
  }
}
