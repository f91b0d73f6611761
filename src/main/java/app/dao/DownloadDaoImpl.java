/*
 * Implements DownloadDao on Room. insertAll writes DownloadInfo entities through an insertion
 * adapter built in the constructor, and findByVideoId reads at most one row back into a new
 * DownloadInfo. Both methods wrap their database work in a Callable and share one dispatch rule.
 * Inside an open transaction on the caller's thread, the callable runs immediately and its value
 * is returned. Otherwise it goes to RoomCoroutines.execute with Room's transaction or query
 * executor and the caller's continuation.
 */
package app.dao;

import android.database.Cursor;

import app.download.DownloadInfo;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.coroutines.Continuation;

import java.util.List;
import java.util.concurrent.Callable;

public final class DownloadDaoImpl implements DownloadDao {
    public final RoomDatabase database;
    /**
     * Created once per DAO against the same database and used only by insertAll.
     */
    public final EntityInsertionAdapter<DownloadInfo> insertionAdapter;

    public DownloadDaoImpl(final RoomDatabase database) {
        super();
        this.database = database;
        // The adapter reuses one prepared statement per batch, so each call to bind overwrites all
        // eight bound columns.
        this.insertionAdapter = new EntityInsertionAdapter<DownloadInfo>(database) {
            // Binds the entity's columns to the insert statement
            @Override
            protected void bind(final SupportSQLiteStatement statement, final DownloadInfo info) {
                // Bind indexes are 1-based and must follow the column order in the INSERT text
                // returned by createQuery.
                statement.bindLong(1, info.videoId);
                // A Java null string is stored as SQL NULL; the same check guards path and
                // fileName, while the numeric columns below are bound directly.
                if (info.url == null) {
                    statement.bindNull(2);
                }
                else {
                    statement.bindString(2, info.url);
                }
                if (info.path == null) {
                    statement.bindNull(3);
                }
                else {
                    statement.bindString(3, info.path);
                }
                if (info.fileName == null) {
                    statement.bindNull(4);
                }
                else {
                    statement.bindString(4, info.fileName);
                }
                statement.bindLong(5, info.contentLength);
                statement.bindLong(6, info.currentLength);
                // status is an int widened to long for binding; findByVideoId reads it back with
                // getInt.
                statement.bindLong(7, info.status);
                statement.bindLong(8, info.lastRefreshTime);
            }

            @Override
            public String createQuery() {
                // With OR REPLACE, a new row that collides on a unique or primary key replaces the
                // stored one instead of aborting the batch.
                return "INSERT OR REPLACE INTO `DownloadInfo` (`videoId`,`url`,`path`,`fileName`,`contentLength`,`currentLength`,`status`,`lastRefreshTime`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
    }

    @Override
    public Object insertAll(final DownloadInfo[] array, final Continuation<? super List<Long>> continuation) {
        final RoomDatabase database = this.database;
        final Callable<List<Long>> callable = new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                // Inserts every entity inside one transaction and collects the new row ids
                DownloadDaoImpl.this.database.beginTransaction();
                final List<Long> list;
                try {
                    // Returns one row id per array element, in array order.
                    list = DownloadDaoImpl.this.insertionAdapter.insertAndReturnIdsList(array);
                    // Marking the transaction successful only after every insert means a failure on
                    // any entity rolls back the whole batch.
                    DownloadDaoImpl.this.database.setTransactionSuccessful();
                }
                finally {
                    // Always closes the transaction opened above, so a thrown insert never leaves
                    // this thread inside an open transaction.
                    DownloadDaoImpl.this.database.endTransaction();
                }
                return list;
            }
        };
        Object result;
        // Room ties a transaction to the thread that began it, so work inside an outer transaction
        // runs here directly instead of on an executor, and the id list itself is returned.
        if (database.isOpen() && database.inTransaction()) {
            try {
                result = callable.call();
            }
            catch (RuntimeException ex) {
                throw ex;
            }
            catch (Exception ex) {
                // Callable.call may declare checked exceptions, so they are wrapped in
                // RuntimeException, while runtime ones are rethrown unchanged.
                throw new RuntimeException(ex);
            }
        }
        else {
            // Writes use the transaction executor, while findByVideoId below uses the query
            // executor.
            result = RoomCoroutines.execute(database.getTransactionExecutor(), callable, continuation);
        }
        return result;
    }

    @Override
    public Object findByVideoId(final long videoId, final Continuation<? super DownloadInfo> continuation) {
        // Acquired from Room's shared query pool with one argument slot. It is released in the
        // callable's finally block, after which the object may serve another query, so the
        // callable must run at most once.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from DownloadInfo where videoId like?", 1);
        query.bindLong(1, videoId);
        final RoomDatabase database = this.database;
        final Callable<DownloadInfo> callable = new Callable<DownloadInfo>() {
            @Override
            public DownloadInfo call() {
                final RoomDatabase db = DownloadDaoImpl.this.database;
                final RoomSQLiteQuery sqlQuery = query;
                // false skips copying the cursor and null passes no cancellation signal, so the
                // cursor stays open until the finally block closes it.
                final Cursor cursor = DBUtil.query(db, sqlQuery, false, null);
                try {
                    // Columns are found by name before any row is read, so a table missing one of
                    // them throws IllegalArgumentException instead of reading a wrong column.
                    final int videoIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "videoId");
                    final int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    final int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                    final int fileNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "fileName");
                    final int contentLengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "contentLength");
                    final int currentLengthIndex = CursorUtil.getColumnIndexOrThrow(cursor, "currentLength");
                    final int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                    final int lastRefreshTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastRefreshTime");
                    DownloadInfo downloadInfo = null;
                    // Only the first row is read: no match yields null, and any further matching
                    // rows are ignored.
                    if (cursor.moveToFirst()) {
                        final long id = cursor.getLong(videoIdIndex);
                        String url;
                        // SQL NULL in a text column becomes a null field, mirroring the null
                        // binding in the adapter.
                        if (cursor.isNull(urlIndex)) {
                            url = null;
                        }
                        else {
                            url = cursor.getString(urlIndex);
                        }
                        String path;
                        if (cursor.isNull(pathIndex)) {
                            path = null;
                        }
                        else {
                            path = cursor.getString(pathIndex);
                        }
                        String fileName;
                        if (cursor.isNull(fileNameIndex)) {
                            fileName = null;
                        }
                        else {
                            fileName = cursor.getString(fileNameIndex);
                        }
                        final long contentLength = cursor.getLong(contentLengthIndex);
                        final long currentLength = cursor.getLong(currentLengthIndex);
                        final int status = cursor.getInt(statusIndex);
                        final long lastRefreshTime = cursor.getLong(lastRefreshTimeIndex);
                        downloadInfo = new DownloadInfo(id, url, path, fileName, contentLength, currentLength, status, lastRefreshTime);
                    }
                    return downloadInfo;
                }
                finally {
                    // Closing the cursor and releasing the query in finally frees both even when
                    // reading a column throws.
                    cursor.close();
                    query.release();
                }
            }
        };
        Object result;
        // Same dispatch rule as insertAll: inside a transaction on this thread, the row is read
        // immediately and the DownloadInfo or null is returned directly.
        if (database.isOpen() && database.inTransaction()) {
            try {
                result = callable.call();
            }
            catch (RuntimeException ex) {
                throw ex;
            }
            catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
        else {
            // Runs the query on the database dispatcher and resumes the caller when it finishes
            result = RoomCoroutines.execute(database.getQueryExecutor(), callable, continuation);
        }
        return result;
    }
}
