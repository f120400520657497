/*
 * Stores and reads upload records in the UploadEntity SQLite table through Room, copying each row
 * to and from an UploadEntity object field by field across 23 columns. Writes go through one
 * insert adapter or one of eight reusable prepared statements held in fields. Each write runs
 * inside a transaction that is marked successful only after its statement has executed, so an
 * exception leaves it rolled back. Synchronous reads take a pooled query, bind its arguments, walk
 * a cursor into new UploadEntity instances, and close the cursor and release the query in a
 * finally block. Two reads instead return LiveData that re-runs the same mapping whenever Room
 * reports a change to the UploadEntity table.
 */
package com.dortedex.elearning.database.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dortedex.elearning.database.UploadEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements UploadDao against a single RoomDatabase passed in at construction. Every blocking
 * method calls assertNotSuspendingTransaction before touching the database, and every write wraps
 * its statement in begin, mark-successful and end transaction calls. The column names and
 * placeholder positions written here must stay in step with the UploadEntity table, because both
 * binding and reading use fixed positions or names. A column missing from a cursor makes a read
 * throw rather than return partial data.
 */
@SuppressWarnings("unchecked")
public final class UploadDao_Impl implements UploadDao {
  /**
   * The database every statement, query, transaction and invalidation-tracker LiveData in this
   * class is tied to; it is shared by all methods and never reassigned.
   */
  private final RoomDatabase __db;

  /**
   * Builds the 23-value INSERT statement and binds an UploadEntity into it; both insert and
   * saveUploableFile route through this one adapter, so a column change only has to be made here.
   */
  private final EntityInsertionAdapter<UploadEntity> __insertionAdapterOfUploadEntity;

  /**
   * Each SharedSQLiteStatement below holds one fixed SQL string and hands out a compiled statement
   * through acquire; callers must pair every acquire with a release, otherwise later calls keep
   * compiling fresh statements instead of reusing the cached one.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllUploads;

  /**
   * Used by both clearUploadDataByStatus and clearShareexpertiseData, so the two methods run
   * exactly the same delete on the same cached statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearUploadDataByStatus;

  /**
   * Despite the field name, the SQL behind it matches rows on channelId, not on the _id column.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Updates the byte count of one row, chosen by _id; the new size is the first placeholder and
   * the _id the second.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateUploadedSize;

  private final SharedSQLiteStatement __preparedStmtOfUpdateChannelId;

  /**
   * Writes into the uploadedStatus column; setUploaded only ever binds 0 or 1 through it, while
   * other methods read and filter that column as a general integer.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetUploaded;

  /**
   * Selects the row to change by channelId, while its Java caller names the argument _id.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateFilePath;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOtherUserData;

  /**
   * Creates the insert adapter and all eight shared statements up front; their SQL text is
   * supplied by createQuery and is only compiled when a statement is first acquired, so
   * construction itself runs no SQL.
   */
  public UploadDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The anonymous adapter supplies two things: the INSERT text and a bind routine that copies
    // one UploadEntity into the statement's 23 positions.
    this.__insertionAdapterOfUploadEntity = new EntityInsertionAdapter<UploadEntity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that collides on a primary-key or unique constraint get
        // deleted and re-inserted with the new values instead of failing. Placeholder n takes the
        // nth column in this list, so bind below must use the same order: position 1 is _id, 4 is
        // uploadedSize, 13 is uploadedStatus and 23 is isCompressed.
        return "INSERT OR REPLACE INTO `UploadEntity` (`_id`,`userId`,`channelId`,`uploadedSize`,`packetNo`,`totalNoOfPackets`,`type`,`tags`,`des`,`dur`,`tm`,`tz`,`uploadedStatus`,`fileSize`,`title`,`sourceType`,`mapId`,`source`,`timeStamp`,`totalSize`,`imgDefault`,`filePath`,`isCompressed`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UploadEntity value) {
        // Each nullable string is checked first and written as SQL NULL when absent, because
        // bindString refuses a null Java string; the same pattern repeats for every text column
        // down to filePath at position 22.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getChannelId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getChannelId());
        }
        // The numeric columns at positions 4, 5 and 6 are bound with bindLong and no null check;
        // packet counts read back with getInt, so a stored value beyond the int range would be
        // truncated on read.
        stmt.bindLong(4, value.getUploadedSize());
        stmt.bindLong(5, value.getPacketNo());
        stmt.bindLong(6, value.getTotalNoOfPackets());
        if (value.getType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getType());
        }
        if (value.getTags() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTags());
        }
        if (value.getDes() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDes());
        }
        if (value.getDur() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDur());
        }
        // Position 11 (tm) is numeric, while its neighbours dur at 10 and tz at 12 are stored as
        // text.
        stmt.bindLong(11, value.getTm());
        if (value.getTz() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTz());
        }
        // Positions 13 and 14 carry the upload status code and the file size; the status value
        // written here is what the status filters and the descending sort further down compare
        // against.
        stmt.bindLong(13, value.getUploadedStatus());
        stmt.bindLong(14, value.getFileSize());
        if (value.getTitle() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getTitle());
        }
        if (value.getSourceType() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSourceType());
        }
        if (value.getMapId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getMapId());
        }
        if (value.getSource() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getSource());
        }
        // Position 19 holds timeStamp as an integer, whereas totalSize at position 20 is written
        // as text even though fileSize at 14 is numeric.
        stmt.bindLong(19, value.getTimeStamp());
        if (value.getTotalSize() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getTotalSize());
        }
        if (value.getImgDefault() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getImgDefault());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getFilePath());
        }
        // The last position, 23, is isCompressed, bound as an integer; adding a column means
        // extending both the INSERT list and this run of positions.
        stmt.bindLong(23, value.getIsCompressed());
      }
    };
    // A DELETE with no WHERE clause, so it clears every row of the table regardless of user or
    // status.
    this.__preparedStmtOfDeleteAllUploads = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UploadEntity";
        return _query;
      }
    };
    this.__preparedStmtOfClearUploadDataByStatus = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // NOT IN with one bound value behaves like "not equal": binding 2 removes rows with status
        // 0, 1, 3 and so on and keeps only rows with status 2. A row whose uploadedStatus is NULL
        // is kept, because a NULL comparison never evaluates to true in SQL.
        final String _query = "DELETE FROM UploadEntity WHERE uploadedStatus NOT IN(?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on channelId; a null argument turns the condition into "= NULL", which is never
        // true, so nothing is deleted.
        final String _query = "DELETE FROM UploadEntity WHERE channelId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateUploadedSize = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new size and placeholder 2 the _id; the binding code in
        // updateUploadedSize follows that order.
        final String _query = "UPDATE UploadEntity SET uploadedSize = ?  WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateChannelId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new channelId, placeholder 2 the _id that selects the row.
        final String _query = "UPDATE UploadEntity SET channelId = ?  WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetUploaded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE UploadEntity SET uploadedStatus = ?  WHERE _id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateFilePath = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder 1 is the new path; placeholder 2 is compared with channelId, so every row
        // sharing that channel value gets the same path.
        final String _query = "UPDATE UploadEntity SET filePath = ?  WHERE channelId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOtherUserData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Keeps only the rows whose userId equals the bound value; rows with a NULL userId
        // survive, and binding null deletes nothing because "NOT IN (NULL)" is never true.
        final String _query = "DELETE FROM UploadEntity WHERE userId NOT IN(?)";
        return _query;
      }
    };
  }

  /**
   * Writes or replaces one row through the shared adapter; the adapter acquires, binds, executes
   * and releases its own statement, so this method only has to manage the transaction.
   */
  @Override
  public void insert(final UploadEntity upload) {
    // Throws when called from within the context of a suspending transaction, which this blocking
    // code cannot take part in; the call comes before beginTransaction so nothing is opened when
    // it fails.
    __db.assertNotSuspendingTransaction();
    // The begin, mark-successful, end sequence means an exception thrown from insert skips
    // setTransactionSuccessful, and endTransaction in finally then rolls the write back instead of
    // committing it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUploadEntity.insert(upload);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Performs the same transactional insert-or-replace as insert, through the same adapter; the two
   * methods differ only in parameter name.
   */
  @Override
  public void saveUploableFile(final UploadEntity uploadEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUploadEntity.insert(uploadEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the UploadEntity table inside a transaction; observers of getAllUpload and
   * getAllUploadDecending are notified of the change through the invalidation tracker once it
   * commits.
   */
  @Override
  public void deleteAllUploads() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the shared slot even when executeUpdateDelete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllUploads.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllUploads.release(_stmt);
    }
  }

  /**
   * Deletes every row whose uploadedStatus differs from status, inside one transaction. For
   * example, with rows at statuses 0, 1, 1 and 2 and status = 1, the two rows at 0 and 2 are
   * removed and both rows at 1 remain.
   */
  @Override
  public void clearUploadDataByStatus(final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUploadDataByStatus.acquire();
    int _argIndex = 1;
    // The argument is bound before the transaction begins; binding touches only the statement, not
    // the database, so the order does not change the outcome.
    _stmt.bindLong(_argIndex, status);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearUploadDataByStatus.release(_stmt);
    }
  }

  /**
   * Runs the identical delete on the same shared statement as clearUploadDataByStatus, keeping
   * only rows whose uploadedStatus equals status; it does not filter by any other column.
   */
  @Override
  public void clearShareexpertiseData(final int status) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearUploadDataByStatus.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, status);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearUploadDataByStatus.release(_stmt);
    }
  }

  /**
   * Deletes the rows whose channelId equals the argument and returns how many were removed, 0 when
   * none match; several rows sharing one channelId are all deleted together.
   */
  @Override
  public int deleteById(final String _id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    if (_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _id);
    }
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports the number of rows changed; the value is captured before
      // setTransactionSuccessful so it can be returned after the finally block ends the
      // transaction.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Sets uploadedSize on the row whose _id matches and returns the number of updated rows, 0 when
   * the _id is unknown or null, so a caller can tell whether the record still exists.
   */
  @Override
  public int updateUploadedSize(final String _id, final long uploadSize) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateUploadedSize.acquire();
    int _argIndex = 1;
    // Binding order follows the SQL text: the size goes to placeholder 1 and the _id to
    // placeholder 2; swapping them would compare _id against the number and update nothing.
    _stmt.bindLong(_argIndex, uploadSize);
    _argIndex = 2;
    if (_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateUploadedSize.release(_stmt);
    }
  }

  /**
   * Replaces channelId on the row matching _id and returns the count of updated rows; a null
   * channelId stores SQL NULL, after which channel-based lookups and deletes no longer match that
   * row.
   */
  @Override
  public int updateChannelId(final String _id, final String channelId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateChannelId.acquire();
    int _argIndex = 1;
    if (channelId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, channelId);
    }
    // The _id goes to placeholder 2 because the WHERE clause comes after the SET value in the
    // statement text.
    _argIndex = 2;
    if (_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateChannelId.release(_stmt);
    }
  }

  /**
   * Writes 1 or 0 into uploadedStatus for the row matching _id and returns the number of rows
   * changed.
   */
  @Override
  public int setUploaded(final String _id, final boolean isUploaded) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetUploaded.acquire();
    int _argIndex = 1;
    // A boolean is turned into an integer: true becomes 1 and false becomes 0, so a row later read
    // with getStatusById reports true only after setUploaded(id, true) or some other non-zero
    // status.
    final int _tmp = isUploaded ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex = 2;
    if (_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetUploaded.release(_stmt);
    }
  }

  /**
   * Writes comFilePath into every row whose channelId equals the _id argument and returns how many
   * rows changed; an argument that matches only an _id column updates nothing.
   */
  @Override
  public int updateFilePath(final String _id, final String comFilePath) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFilePath.acquire();
    int _argIndex = 1;
    if (comFilePath == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, comFilePath);
    }
    _argIndex = 2;
    if (_id == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _id);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFilePath.release(_stmt);
    }
  }

  /**
   * Deletes every row that belongs to a user other than userId and returns the number removed. For
   * example, with rows for users A, A and B and userId = A, one row is deleted; rows with a NULL
   * userId stay.
   */
  @Override
  public int deleteOtherUserData(final String userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOtherUserData.acquire();
    int _argIndex = 1;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOtherUserData.release(_stmt);
    }
  }

  /**
   * Returns LiveData over the whole table in storage order; the query runs on Room's background
   * executor when the LiveData is active and again after every committed change to UploadEntity,
   * not on the calling thread.
   */
  @Override
  public LiveData<List<UploadEntity>> getAllUpload() {
    final String _sql = "SELECT * FROM UploadEntity";
    // The pooled query is taken once here and reused for every re-run of the callable, so it
    // cannot be released when a single call finishes; finalize below returns it instead.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells the invalidation tracker which writes should trigger a refresh;
    // false means each run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"UploadEntity"}, false, new Callable<List<UploadEntity>>() {
      @Override
      public List<UploadEntity> call() throws Exception {
        // false asks for no in-memory copy of the cursor and null supplies no cancellation signal,
        // so the cursor is read directly and closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run rather than per row; a renamed or
          // missing column throws here before any row is built.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfUploadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedSize");
          final int _cursorIndexOfPacketNo = CursorUtil.getColumnIndexOrThrow(_cursor, "packetNo");
          final int _cursorIndexOfTotalNoOfPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNoOfPackets");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
          final int _cursorIndexOfDur = CursorUtil.getColumnIndexOrThrow(_cursor, "dur");
          final int _cursorIndexOfTm = CursorUtil.getColumnIndexOrThrow(_cursor, "tm");
          final int _cursorIndexOfTz = CursorUtil.getColumnIndexOrThrow(_cursor, "tz");
          final int _cursorIndexOfUploadedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedStatus");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
          final int _cursorIndexOfMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
          final int _cursorIndexOfImgDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "imgDefault");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfIsCompressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompressed");
          // The list is sized from the row count up front; on an empty table it is created empty
          // and returned as is, never null.
          final List<UploadEntity> _result = new ArrayList<UploadEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UploadEntity _item;
            // A fresh UploadEntity is created for every row and filled through its setters, so
            // later changes to one item never affect another or the database.
            _item = new UploadEntity();
            final String _tmpId;
            // getString returns null for a NULL text column, so nullable fields come back as null
            // rather than empty strings.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            _item.setChannelId(_tmpChannelId);
            final long _tmpUploadedSize;
            // For numeric columns the SQLite-backed cursor returns 0 when the stored value is
            // NULL, so a missing size or count reads back as 0.
            _tmpUploadedSize = _cursor.getLong(_cursorIndexOfUploadedSize);
            _item.setUploadedSize(_tmpUploadedSize);
            final int _tmpPacketNo;
            _tmpPacketNo = _cursor.getInt(_cursorIndexOfPacketNo);
            _item.setPacketNo(_tmpPacketNo);
            final int _tmpTotalNoOfPackets;
            _tmpTotalNoOfPackets = _cursor.getInt(_cursorIndexOfTotalNoOfPackets);
            _item.setTotalNoOfPackets(_tmpTotalNoOfPackets);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            _item.setTags(_tmpTags);
            final String _tmpDes;
            _tmpDes = _cursor.getString(_cursorIndexOfDes);
            _item.setDes(_tmpDes);
            final String _tmpDur;
            _tmpDur = _cursor.getString(_cursorIndexOfDur);
            _item.setDur(_tmpDur);
            final long _tmpTm;
            _tmpTm = _cursor.getLong(_cursorIndexOfTm);
            _item.setTm(_tmpTm);
            final String _tmpTz;
            _tmpTz = _cursor.getString(_cursorIndexOfTz);
            _item.setTz(_tmpTz);
            final int _tmpUploadedStatus;
            _tmpUploadedStatus = _cursor.getInt(_cursorIndexOfUploadedStatus);
            _item.setUploadedStatus(_tmpUploadedStatus);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            _item.setFileSize(_tmpFileSize);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpSourceType;
            _tmpSourceType = _cursor.getString(_cursorIndexOfSourceType);
            _item.setSourceType(_tmpSourceType);
            final String _tmpMapId;
            _tmpMapId = _cursor.getString(_cursorIndexOfMapId);
            _item.setMapId(_tmpMapId);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            _item.setSource(_tmpSource);
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            _item.setTimeStamp(_tmpTimeStamp);
            final String _tmpTotalSize;
            _tmpTotalSize = _cursor.getString(_cursorIndexOfTotalSize);
            _item.setTotalSize(_tmpTotalSize);
            final String _tmpImgDefault;
            _tmpImgDefault = _cursor.getString(_cursorIndexOfImgDefault);
            _item.setImgDefault(_tmpImgDefault);
            final String _tmpFilePath;
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            _item.setFilePath(_tmpFilePath);
            final int _tmpIsCompressed;
            _tmpIsCompressed = _cursor.getInt(_cursorIndexOfIsCompressed);
            _item.setIsCompressed(_tmpIsCompressed);
            _result.add(_item);
          }
          // The list goes back to the LiveData, which delivers it to observers on the main thread.
          return _result;
        } finally {
          // Closing the cursor in finally frees its window even if a setter or a column lookup
          // throws partway through the rows.
          _cursor.close();
        }
      }

      // The shared query is released only when this callable is garbage-collected, which happens
      // after the LiveData and its observers no longer reference it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Same observable read as getAllUpload, but the rows are ordered by upload status from highest
   * to lowest on every refresh.
   */
  @Override
  public LiveData<List<UploadEntity>> getAllUploadDecending() {
    // With statuses 0, 2, 1 the list comes back as 2, 1, 0; rows with equal status have no
    // guaranteed order among themselves, and NULL statuses sort last in a descending SQLite sort.
    final String _sql = "SELECT * FROM UploadEntity ORDER BY uploadedStatus DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"UploadEntity"}, false, new Callable<List<UploadEntity>>() {
      @Override
      public List<UploadEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
          final int _cursorIndexOfUploadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedSize");
          final int _cursorIndexOfPacketNo = CursorUtil.getColumnIndexOrThrow(_cursor, "packetNo");
          final int _cursorIndexOfTotalNoOfPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNoOfPackets");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
          final int _cursorIndexOfDur = CursorUtil.getColumnIndexOrThrow(_cursor, "dur");
          final int _cursorIndexOfTm = CursorUtil.getColumnIndexOrThrow(_cursor, "tm");
          final int _cursorIndexOfTz = CursorUtil.getColumnIndexOrThrow(_cursor, "tz");
          final int _cursorIndexOfUploadedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedStatus");
          final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
          final int _cursorIndexOfMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapId");
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
          final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
          final int _cursorIndexOfImgDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "imgDefault");
          final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
          final int _cursorIndexOfIsCompressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompressed");
          final List<UploadEntity> _result = new ArrayList<UploadEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final UploadEntity _item;
            _item = new UploadEntity();
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpUserId;
            _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            _item.setUserId(_tmpUserId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            _item.setChannelId(_tmpChannelId);
            final long _tmpUploadedSize;
            _tmpUploadedSize = _cursor.getLong(_cursorIndexOfUploadedSize);
            _item.setUploadedSize(_tmpUploadedSize);
            final int _tmpPacketNo;
            _tmpPacketNo = _cursor.getInt(_cursorIndexOfPacketNo);
            _item.setPacketNo(_tmpPacketNo);
            final int _tmpTotalNoOfPackets;
            _tmpTotalNoOfPackets = _cursor.getInt(_cursorIndexOfTotalNoOfPackets);
            _item.setTotalNoOfPackets(_tmpTotalNoOfPackets);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            _item.setType(_tmpType);
            final String _tmpTags;
            _tmpTags = _cursor.getString(_cursorIndexOfTags);
            _item.setTags(_tmpTags);
            final String _tmpDes;
            _tmpDes = _cursor.getString(_cursorIndexOfDes);
            _item.setDes(_tmpDes);
            final String _tmpDur;
            _tmpDur = _cursor.getString(_cursorIndexOfDur);
            _item.setDur(_tmpDur);
            final long _tmpTm;
            _tmpTm = _cursor.getLong(_cursorIndexOfTm);
            _item.setTm(_tmpTm);
            final String _tmpTz;
            _tmpTz = _cursor.getString(_cursorIndexOfTz);
            _item.setTz(_tmpTz);
            final int _tmpUploadedStatus;
            _tmpUploadedStatus = _cursor.getInt(_cursorIndexOfUploadedStatus);
            _item.setUploadedStatus(_tmpUploadedStatus);
            final long _tmpFileSize;
            _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
            _item.setFileSize(_tmpFileSize);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _item.setTitle(_tmpTitle);
            final String _tmpSourceType;
            _tmpSourceType = _cursor.getString(_cursorIndexOfSourceType);
            _item.setSourceType(_tmpSourceType);
            final String _tmpMapId;
            _tmpMapId = _cursor.getString(_cursorIndexOfMapId);
            _item.setMapId(_tmpMapId);
            final String _tmpSource;
            _tmpSource = _cursor.getString(_cursorIndexOfSource);
            _item.setSource(_tmpSource);
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            _item.setTimeStamp(_tmpTimeStamp);
            final String _tmpTotalSize;
            _tmpTotalSize = _cursor.getString(_cursorIndexOfTotalSize);
            _item.setTotalSize(_tmpTotalSize);
            final String _tmpImgDefault;
            _tmpImgDefault = _cursor.getString(_cursorIndexOfImgDefault);
            _item.setImgDefault(_tmpImgDefault);
            final String _tmpFilePath;
            _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
            _item.setFilePath(_tmpFilePath);
            final int _tmpIsCompressed;
            _tmpIsCompressed = _cursor.getInt(_cursorIndexOfIsCompressed);
            _item.setIsCompressed(_tmpIsCompressed);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs on the calling thread and returns every row whose uploadedStatus equals uploadStatus, or
   * an empty list; unlike the LiveData reads it sees a single snapshot and is not refreshed later.
   */
  @Override
  public List<UploadEntity> getAllPendingUpload(final int uploadStatus) {
    final String _sql = "SELECT * FROM UploadEntity WHERE uploadedStatus=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The query here is used once, so its argument is bound immediately and the query is released
    // in finally right after the cursor is closed.
    _statement.bindLong(_argIndex, uploadStatus);
    __db.assertNotSuspendingTransaction();
    // The read runs outside any transaction this method opens; it sees whatever state the database
    // holds at that moment.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfUploadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedSize");
      final int _cursorIndexOfPacketNo = CursorUtil.getColumnIndexOrThrow(_cursor, "packetNo");
      final int _cursorIndexOfTotalNoOfPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNoOfPackets");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfDur = CursorUtil.getColumnIndexOrThrow(_cursor, "dur");
      final int _cursorIndexOfTm = CursorUtil.getColumnIndexOrThrow(_cursor, "tm");
      final int _cursorIndexOfTz = CursorUtil.getColumnIndexOrThrow(_cursor, "tz");
      final int _cursorIndexOfUploadedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedStatus");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
      final int _cursorIndexOfMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapId");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfImgDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "imgDefault");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfIsCompressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompressed");
      // Rows are copied with the same column-by-column mapping as the LiveData reads, so a column
      // change must be applied to each of these loops.
      final List<UploadEntity> _result = new ArrayList<UploadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadEntity _item;
        _item = new UploadEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _item.setChannelId(_tmpChannelId);
        final long _tmpUploadedSize;
        _tmpUploadedSize = _cursor.getLong(_cursorIndexOfUploadedSize);
        _item.setUploadedSize(_tmpUploadedSize);
        final int _tmpPacketNo;
        _tmpPacketNo = _cursor.getInt(_cursorIndexOfPacketNo);
        _item.setPacketNo(_tmpPacketNo);
        final int _tmpTotalNoOfPackets;
        _tmpTotalNoOfPackets = _cursor.getInt(_cursorIndexOfTotalNoOfPackets);
        _item.setTotalNoOfPackets(_tmpTotalNoOfPackets);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final String _tmpDes;
        _tmpDes = _cursor.getString(_cursorIndexOfDes);
        _item.setDes(_tmpDes);
        final String _tmpDur;
        _tmpDur = _cursor.getString(_cursorIndexOfDur);
        _item.setDur(_tmpDur);
        final long _tmpTm;
        _tmpTm = _cursor.getLong(_cursorIndexOfTm);
        _item.setTm(_tmpTm);
        final String _tmpTz;
        _tmpTz = _cursor.getString(_cursorIndexOfTz);
        _item.setTz(_tmpTz);
        final int _tmpUploadedStatus;
        _tmpUploadedStatus = _cursor.getInt(_cursorIndexOfUploadedStatus);
        _item.setUploadedStatus(_tmpUploadedStatus);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFileSize(_tmpFileSize);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSourceType;
        _tmpSourceType = _cursor.getString(_cursorIndexOfSourceType);
        _item.setSourceType(_tmpSourceType);
        final String _tmpMapId;
        _tmpMapId = _cursor.getString(_cursorIndexOfMapId);
        _item.setMapId(_tmpMapId);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.setTimeStamp(_tmpTimeStamp);
        final String _tmpTotalSize;
        _tmpTotalSize = _cursor.getString(_cursorIndexOfTotalSize);
        _item.setTotalSize(_tmpTotalSize);
        final String _tmpImgDefault;
        _tmpImgDefault = _cursor.getString(_cursorIndexOfImgDefault);
        _item.setImgDefault(_tmpImgDefault);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final int _tmpIsCompressed;
        _tmpIsCompressed = _cursor.getInt(_cursorIndexOfIsCompressed);
        _item.setIsCompressed(_tmpIsCompressed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up one record by _id and returns it, or null when no row matches or the argument is
   * null, because "_id = NULL" never matches.
   */
  @Override
  public UploadEntity getFileById(final String _id) {
    final String _sql = "SELECT * FROM UploadEntity WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfUploadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedSize");
      final int _cursorIndexOfPacketNo = CursorUtil.getColumnIndexOrThrow(_cursor, "packetNo");
      final int _cursorIndexOfTotalNoOfPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNoOfPackets");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfDur = CursorUtil.getColumnIndexOrThrow(_cursor, "dur");
      final int _cursorIndexOfTm = CursorUtil.getColumnIndexOrThrow(_cursor, "tm");
      final int _cursorIndexOfTz = CursorUtil.getColumnIndexOrThrow(_cursor, "tz");
      final int _cursorIndexOfUploadedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedStatus");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
      final int _cursorIndexOfMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapId");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfImgDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "imgDefault");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfIsCompressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompressed");
      final UploadEntity _result;
      // moveToFirst reads only the first row; any further rows the query might return are ignored.
      if (_cursor.moveToFirst()) {
        _result = new UploadEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _result.setChannelId(_tmpChannelId);
        final long _tmpUploadedSize;
        _tmpUploadedSize = _cursor.getLong(_cursorIndexOfUploadedSize);
        _result.setUploadedSize(_tmpUploadedSize);
        final int _tmpPacketNo;
        _tmpPacketNo = _cursor.getInt(_cursorIndexOfPacketNo);
        _result.setPacketNo(_tmpPacketNo);
        final int _tmpTotalNoOfPackets;
        _tmpTotalNoOfPackets = _cursor.getInt(_cursorIndexOfTotalNoOfPackets);
        _result.setTotalNoOfPackets(_tmpTotalNoOfPackets);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _result.setTags(_tmpTags);
        final String _tmpDes;
        _tmpDes = _cursor.getString(_cursorIndexOfDes);
        _result.setDes(_tmpDes);
        final String _tmpDur;
        _tmpDur = _cursor.getString(_cursorIndexOfDur);
        _result.setDur(_tmpDur);
        final long _tmpTm;
        _tmpTm = _cursor.getLong(_cursorIndexOfTm);
        _result.setTm(_tmpTm);
        final String _tmpTz;
        _tmpTz = _cursor.getString(_cursorIndexOfTz);
        _result.setTz(_tmpTz);
        final int _tmpUploadedStatus;
        _tmpUploadedStatus = _cursor.getInt(_cursorIndexOfUploadedStatus);
        _result.setUploadedStatus(_tmpUploadedStatus);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _result.setFileSize(_tmpFileSize);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpSourceType;
        _tmpSourceType = _cursor.getString(_cursorIndexOfSourceType);
        _result.setSourceType(_tmpSourceType);
        final String _tmpMapId;
        _tmpMapId = _cursor.getString(_cursorIndexOfMapId);
        _result.setMapId(_tmpMapId);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _result.setSource(_tmpSource);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _result.setTimeStamp(_tmpTimeStamp);
        final String _tmpTotalSize;
        _tmpTotalSize = _cursor.getString(_cursorIndexOfTotalSize);
        _result.setTotalSize(_tmpTotalSize);
        final String _tmpImgDefault;
        _tmpImgDefault = _cursor.getString(_cursorIndexOfImgDefault);
        _result.setImgDefault(_tmpImgDefault);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _result.setFilePath(_tmpFilePath);
        final int _tmpIsCompressed;
        _tmpIsCompressed = _cursor.getInt(_cursorIndexOfIsCompressed);
        _result.setIsCompressed(_tmpIsCompressed);
      } else {
        // A null result is the not-found signal, so callers have to check it before using the
        // entity.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads just the uploadedStatus column for one _id and turns it into a boolean, with an unknown
   * _id reported as false.
   */
  @Override
  public boolean getStatusById(final String _id) {
    final String _sql = "SELECT uploadedStatus FROM UploadEntity WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        // Column 0 is safe to use because the SELECT names exactly one column.
        _tmp = _cursor.getInt(0);
        // Any non-zero status counts as true: status 1 or 2 gives true, status 0 gives false, and
        // a NULL status reads as 0 and also gives false.
        _result = _tmp != 0;
      } else {
        // A missing row and a row with status 0 both produce false, so the result cannot tell them
        // apart.
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same status filter as getAllPendingUpload and returns an empty list when nothing
   * matches; a status value that no row holds simply yields no rows.
   */
  @Override
  public List<UploadEntity> getUploadableEntities(final int uploadStatus) {
    final String _sql = "SELECT * FROM UploadEntity WHERE uploadedStatus=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, uploadStatus);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfUploadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedSize");
      final int _cursorIndexOfPacketNo = CursorUtil.getColumnIndexOrThrow(_cursor, "packetNo");
      final int _cursorIndexOfTotalNoOfPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNoOfPackets");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfDur = CursorUtil.getColumnIndexOrThrow(_cursor, "dur");
      final int _cursorIndexOfTm = CursorUtil.getColumnIndexOrThrow(_cursor, "tm");
      final int _cursorIndexOfTz = CursorUtil.getColumnIndexOrThrow(_cursor, "tz");
      final int _cursorIndexOfUploadedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedStatus");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
      final int _cursorIndexOfMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapId");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfImgDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "imgDefault");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfIsCompressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompressed");
      final List<UploadEntity> _result = new ArrayList<UploadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadEntity _item;
        _item = new UploadEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _item.setChannelId(_tmpChannelId);
        final long _tmpUploadedSize;
        _tmpUploadedSize = _cursor.getLong(_cursorIndexOfUploadedSize);
        _item.setUploadedSize(_tmpUploadedSize);
        final int _tmpPacketNo;
        _tmpPacketNo = _cursor.getInt(_cursorIndexOfPacketNo);
        _item.setPacketNo(_tmpPacketNo);
        final int _tmpTotalNoOfPackets;
        _tmpTotalNoOfPackets = _cursor.getInt(_cursorIndexOfTotalNoOfPackets);
        _item.setTotalNoOfPackets(_tmpTotalNoOfPackets);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final String _tmpDes;
        _tmpDes = _cursor.getString(_cursorIndexOfDes);
        _item.setDes(_tmpDes);
        final String _tmpDur;
        _tmpDur = _cursor.getString(_cursorIndexOfDur);
        _item.setDur(_tmpDur);
        final long _tmpTm;
        _tmpTm = _cursor.getLong(_cursorIndexOfTm);
        _item.setTm(_tmpTm);
        final String _tmpTz;
        _tmpTz = _cursor.getString(_cursorIndexOfTz);
        _item.setTz(_tmpTz);
        final int _tmpUploadedStatus;
        _tmpUploadedStatus = _cursor.getInt(_cursorIndexOfUploadedStatus);
        _item.setUploadedStatus(_tmpUploadedStatus);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFileSize(_tmpFileSize);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSourceType;
        _tmpSourceType = _cursor.getString(_cursorIndexOfSourceType);
        _item.setSourceType(_tmpSourceType);
        final String _tmpMapId;
        _tmpMapId = _cursor.getString(_cursorIndexOfMapId);
        _item.setMapId(_tmpMapId);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.setTimeStamp(_tmpTimeStamp);
        final String _tmpTotalSize;
        _tmpTotalSize = _cursor.getString(_cursorIndexOfTotalSize);
        _item.setTotalSize(_tmpTotalSize);
        final String _tmpImgDefault;
        _tmpImgDefault = _cursor.getString(_cursorIndexOfImgDefault);
        _item.setImgDefault(_tmpImgDefault);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final int _tmpIsCompressed;
        _tmpIsCompressed = _cursor.getInt(_cursorIndexOfIsCompressed);
        _item.setIsCompressed(_tmpIsCompressed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the full rows having the given status rather than a yes or no answer; callers check
   * the returned list, which is empty and not null when nothing is queued.
   */
  @Override
  public List<UploadEntity> isMediaInQueue(final int status) {
    final String _sql = "SELECT * FROM UploadEntity WHERE uploadedStatus=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfUploadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedSize");
      final int _cursorIndexOfPacketNo = CursorUtil.getColumnIndexOrThrow(_cursor, "packetNo");
      final int _cursorIndexOfTotalNoOfPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNoOfPackets");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfDur = CursorUtil.getColumnIndexOrThrow(_cursor, "dur");
      final int _cursorIndexOfTm = CursorUtil.getColumnIndexOrThrow(_cursor, "tm");
      final int _cursorIndexOfTz = CursorUtil.getColumnIndexOrThrow(_cursor, "tz");
      final int _cursorIndexOfUploadedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedStatus");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
      final int _cursorIndexOfMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapId");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfImgDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "imgDefault");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfIsCompressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompressed");
      final List<UploadEntity> _result = new ArrayList<UploadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadEntity _item;
        _item = new UploadEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _item.setChannelId(_tmpChannelId);
        final long _tmpUploadedSize;
        _tmpUploadedSize = _cursor.getLong(_cursorIndexOfUploadedSize);
        _item.setUploadedSize(_tmpUploadedSize);
        final int _tmpPacketNo;
        _tmpPacketNo = _cursor.getInt(_cursorIndexOfPacketNo);
        _item.setPacketNo(_tmpPacketNo);
        final int _tmpTotalNoOfPackets;
        _tmpTotalNoOfPackets = _cursor.getInt(_cursorIndexOfTotalNoOfPackets);
        _item.setTotalNoOfPackets(_tmpTotalNoOfPackets);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final String _tmpDes;
        _tmpDes = _cursor.getString(_cursorIndexOfDes);
        _item.setDes(_tmpDes);
        final String _tmpDur;
        _tmpDur = _cursor.getString(_cursorIndexOfDur);
        _item.setDur(_tmpDur);
        final long _tmpTm;
        _tmpTm = _cursor.getLong(_cursorIndexOfTm);
        _item.setTm(_tmpTm);
        final String _tmpTz;
        _tmpTz = _cursor.getString(_cursorIndexOfTz);
        _item.setTz(_tmpTz);
        final int _tmpUploadedStatus;
        _tmpUploadedStatus = _cursor.getInt(_cursorIndexOfUploadedStatus);
        _item.setUploadedStatus(_tmpUploadedStatus);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFileSize(_tmpFileSize);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSourceType;
        _tmpSourceType = _cursor.getString(_cursorIndexOfSourceType);
        _item.setSourceType(_tmpSourceType);
        final String _tmpMapId;
        _tmpMapId = _cursor.getString(_cursorIndexOfMapId);
        _item.setMapId(_tmpMapId);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.setTimeStamp(_tmpTimeStamp);
        final String _tmpTotalSize;
        _tmpTotalSize = _cursor.getString(_cursorIndexOfTotalSize);
        _item.setTotalSize(_tmpTotalSize);
        final String _tmpImgDefault;
        _tmpImgDefault = _cursor.getString(_cursorIndexOfImgDefault);
        _item.setImgDefault(_tmpImgDefault);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final int _tmpIsCompressed;
        _tmpIsCompressed = _cursor.getInt(_cursorIndexOfIsCompressed);
        _item.setIsCompressed(_tmpIsCompressed);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first row whose _id or channelId equals the argument, or null when neither matches
   * or the argument is null.
   */
  @Override
  public UploadEntity isFileExist(final String _id) {
    final String _sql = "SELECT * FROM UploadEntity WHERE _id = ? OR channelId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _id);
    }
    // The same string is bound to both placeholders, so one value is tested against both columns:
    // "abc" matches a row with _id "abc" as well as a row with channelId "abc".
    _argIndex = 2;
    if (_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfUploadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedSize");
      final int _cursorIndexOfPacketNo = CursorUtil.getColumnIndexOrThrow(_cursor, "packetNo");
      final int _cursorIndexOfTotalNoOfPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNoOfPackets");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfDur = CursorUtil.getColumnIndexOrThrow(_cursor, "dur");
      final int _cursorIndexOfTm = CursorUtil.getColumnIndexOrThrow(_cursor, "tm");
      final int _cursorIndexOfTz = CursorUtil.getColumnIndexOrThrow(_cursor, "tz");
      final int _cursorIndexOfUploadedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedStatus");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
      final int _cursorIndexOfMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapId");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfImgDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "imgDefault");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfIsCompressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompressed");
      final UploadEntity _result;
      // With no ORDER BY, which matching row comes first is up to SQLite when both an _id match
      // and a channelId match exist.
      if (_cursor.moveToFirst()) {
        _result = new UploadEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _result.setChannelId(_tmpChannelId);
        final long _tmpUploadedSize;
        _tmpUploadedSize = _cursor.getLong(_cursorIndexOfUploadedSize);
        _result.setUploadedSize(_tmpUploadedSize);
        final int _tmpPacketNo;
        _tmpPacketNo = _cursor.getInt(_cursorIndexOfPacketNo);
        _result.setPacketNo(_tmpPacketNo);
        final int _tmpTotalNoOfPackets;
        _tmpTotalNoOfPackets = _cursor.getInt(_cursorIndexOfTotalNoOfPackets);
        _result.setTotalNoOfPackets(_tmpTotalNoOfPackets);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _result.setType(_tmpType);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _result.setTags(_tmpTags);
        final String _tmpDes;
        _tmpDes = _cursor.getString(_cursorIndexOfDes);
        _result.setDes(_tmpDes);
        final String _tmpDur;
        _tmpDur = _cursor.getString(_cursorIndexOfDur);
        _result.setDur(_tmpDur);
        final long _tmpTm;
        _tmpTm = _cursor.getLong(_cursorIndexOfTm);
        _result.setTm(_tmpTm);
        final String _tmpTz;
        _tmpTz = _cursor.getString(_cursorIndexOfTz);
        _result.setTz(_tmpTz);
        final int _tmpUploadedStatus;
        _tmpUploadedStatus = _cursor.getInt(_cursorIndexOfUploadedStatus);
        _result.setUploadedStatus(_tmpUploadedStatus);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _result.setFileSize(_tmpFileSize);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _result.setTitle(_tmpTitle);
        final String _tmpSourceType;
        _tmpSourceType = _cursor.getString(_cursorIndexOfSourceType);
        _result.setSourceType(_tmpSourceType);
        final String _tmpMapId;
        _tmpMapId = _cursor.getString(_cursorIndexOfMapId);
        _result.setMapId(_tmpMapId);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _result.setSource(_tmpSource);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _result.setTimeStamp(_tmpTimeStamp);
        final String _tmpTotalSize;
        _tmpTotalSize = _cursor.getString(_cursorIndexOfTotalSize);
        _result.setTotalSize(_tmpTotalSize);
        final String _tmpImgDefault;
        _tmpImgDefault = _cursor.getString(_cursorIndexOfImgDefault);
        _result.setImgDefault(_tmpImgDefault);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _result.setFilePath(_tmpFilePath);
        final int _tmpIsCompressed;
        _tmpIsCompressed = _cursor.getInt(_cursorIndexOfIsCompressed);
        _result.setIsCompressed(_tmpIsCompressed);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Runs the same one-column status lookup as getStatusById and gives the same result: true for a
   * non-zero status, false for status 0, NULL or a missing row.
   */
  @Override
  public boolean getUploadedStatus(final String _id) {
    final String _sql = "SELECT uploadedStatus FROM UploadEntity WHERE _id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (_id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final boolean _result;
      if(_cursor.moveToFirst()) {
        final int _tmp;
        _tmp = _cursor.getInt(0);
        _result = _tmp != 0;
      } else {
        _result = false;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the rows of every user other than userID, the same set deleteOtherUserData would
   * remove; rows with a NULL userId are not returned, and a null argument returns an empty list.
   */
  @Override
  public List<UploadEntity> getOtherUsersData(final String userID) {
    // A single bound value makes NOT IN behave like "not equal"; binding "u1" returns rows for
    // "u2" and "u3" but not for "u1".
    final String _sql = "SELECT * FROM UploadEntity WHERE userId NOT IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userID);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "_id");
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
      final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channelId");
      final int _cursorIndexOfUploadedSize = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedSize");
      final int _cursorIndexOfPacketNo = CursorUtil.getColumnIndexOrThrow(_cursor, "packetNo");
      final int _cursorIndexOfTotalNoOfPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "totalNoOfPackets");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
      final int _cursorIndexOfDes = CursorUtil.getColumnIndexOrThrow(_cursor, "des");
      final int _cursorIndexOfDur = CursorUtil.getColumnIndexOrThrow(_cursor, "dur");
      final int _cursorIndexOfTm = CursorUtil.getColumnIndexOrThrow(_cursor, "tm");
      final int _cursorIndexOfTz = CursorUtil.getColumnIndexOrThrow(_cursor, "tz");
      final int _cursorIndexOfUploadedStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "uploadedStatus");
      final int _cursorIndexOfFileSize = CursorUtil.getColumnIndexOrThrow(_cursor, "fileSize");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, "sourceType");
      final int _cursorIndexOfMapId = CursorUtil.getColumnIndexOrThrow(_cursor, "mapId");
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timeStamp");
      final int _cursorIndexOfTotalSize = CursorUtil.getColumnIndexOrThrow(_cursor, "totalSize");
      final int _cursorIndexOfImgDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "imgDefault");
      final int _cursorIndexOfFilePath = CursorUtil.getColumnIndexOrThrow(_cursor, "filePath");
      final int _cursorIndexOfIsCompressed = CursorUtil.getColumnIndexOrThrow(_cursor, "isCompressed");
      // Capacity comes from the cursor's row count, so the list is allocated once even when many
      // rows belong to other users.
      final List<UploadEntity> _result = new ArrayList<UploadEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UploadEntity _item;
        _item = new UploadEntity();
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpChannelId;
        _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
        _item.setChannelId(_tmpChannelId);
        final long _tmpUploadedSize;
        _tmpUploadedSize = _cursor.getLong(_cursorIndexOfUploadedSize);
        _item.setUploadedSize(_tmpUploadedSize);
        final int _tmpPacketNo;
        _tmpPacketNo = _cursor.getInt(_cursorIndexOfPacketNo);
        _item.setPacketNo(_tmpPacketNo);
        final int _tmpTotalNoOfPackets;
        _tmpTotalNoOfPackets = _cursor.getInt(_cursorIndexOfTotalNoOfPackets);
        _item.setTotalNoOfPackets(_tmpTotalNoOfPackets);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpTags;
        _tmpTags = _cursor.getString(_cursorIndexOfTags);
        _item.setTags(_tmpTags);
        final String _tmpDes;
        _tmpDes = _cursor.getString(_cursorIndexOfDes);
        _item.setDes(_tmpDes);
        final String _tmpDur;
        _tmpDur = _cursor.getString(_cursorIndexOfDur);
        _item.setDur(_tmpDur);
        final long _tmpTm;
        _tmpTm = _cursor.getLong(_cursorIndexOfTm);
        _item.setTm(_tmpTm);
        final String _tmpTz;
        _tmpTz = _cursor.getString(_cursorIndexOfTz);
        _item.setTz(_tmpTz);
        final int _tmpUploadedStatus;
        _tmpUploadedStatus = _cursor.getInt(_cursorIndexOfUploadedStatus);
        _item.setUploadedStatus(_tmpUploadedStatus);
        final long _tmpFileSize;
        _tmpFileSize = _cursor.getLong(_cursorIndexOfFileSize);
        _item.setFileSize(_tmpFileSize);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpSourceType;
        _tmpSourceType = _cursor.getString(_cursorIndexOfSourceType);
        _item.setSourceType(_tmpSourceType);
        final String _tmpMapId;
        _tmpMapId = _cursor.getString(_cursorIndexOfMapId);
        _item.setMapId(_tmpMapId);
        final String _tmpSource;
        _tmpSource = _cursor.getString(_cursorIndexOfSource);
        _item.setSource(_tmpSource);
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item.setTimeStamp(_tmpTimeStamp);
        final String _tmpTotalSize;
        _tmpTotalSize = _cursor.getString(_cursorIndexOfTotalSize);
        _item.setTotalSize(_tmpTotalSize);
        final String _tmpImgDefault;
        _tmpImgDefault = _cursor.getString(_cursorIndexOfImgDefault);
        _item.setImgDefault(_tmpImgDefault);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final int _tmpIsCompressed;
        _tmpIsCompressed = _cursor.getInt(_cursorIndexOfIsCompressed);
        _item.setIsCompressed(_tmpIsCompressed);
        _result.add(_item);
      }
      // The list is returned only after every row has been copied; closing the cursor afterwards
      // does not affect the returned entities.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
