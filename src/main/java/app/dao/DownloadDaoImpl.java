package app.dao;

import android.database.Cursor;
import android.os.CancellationSignal;
import android.support.v4.media.session.MediaSessionCompat;

import app.download.DownloadInfo;

import e.w.e_2;
import e.w.h_2;
import e.w.l_2;
import e.w.n;
import e.w.q;
import e.y.a.f_2;

import h.a.a0;
import h.a.g1;
import h.a.j_2;
import h.a.z0;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Room-style implementation of DownloadDao that runs each query directly or through the database's
 * coroutine dispatcher.
 */
public final class DownloadDaoImpl implements DownloadDao {
    public final l_2 database;
    public final h_2<DownloadInfo> insertionAdapter;

    public DownloadDaoImpl(final l_2 database) {
        super();
        this.database = database;
        // The adapter reuses one prepared statement per batch, so each call to e overwrites all
        // eight bound columns.
        this.insertionAdapter = new h_2<DownloadInfo>(database) {
            // Binds the entity's columns to the insert statement
            @Override
            public void e(final f_2 statement, final DownloadInfo info) {
                // Bind indexes are 1-based and must follow the column order in the INSERT text
                // returned by c.
                statement.I(1, info.videoId);
                // Nullable text columns are bound as SQL NULL rather than as an empty string.
                if (info.url == null) {
                    statement.b0(2);
                }
                else {
                    statement.t(2, info.url);
                }
                if (info.path == null) {
                    statement.b0(3);
                }
                else {
                    statement.t(3, info.path);
                }
                if (info.fileName == null) {
                    statement.b0(4);
                }
                else {
                    statement.t(4, info.fileName);
                }
                statement.I(5, info.contentLength);
                statement.I(6, info.currentLength);
                statement.I(7, info.status);
                statement.I(8, info.lastRefreshTime);
            }

            @Override
            public String c() {
                // OR REPLACE makes a second insert with the same videoId overwrite the earlier row
                // instead of failing.
                return "INSERT OR REPLACE INTO `DownloadInfo` (`videoId`,`url`,`path`,`fileName`,`contentLength`,`currentLength`,`status`,`lastRefreshTime`) VALUES (?,?,?,?,?,?,?,?)";
            }
        };
        new AtomicBoolean(false);
    }

    @Override
    public Object insertAll(final DownloadInfo[] array, final g.r.d_2<? super List<Long>> continuation) {
        final l_2 database = this.database;
        final Callable<List<Long>> callable = new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                // Inserts every entity inside one transaction and collects the new row ids
                DownloadDaoImpl.this.database.c();
                final ArrayList<Long> list;
                try {
                    final h_2<DownloadInfo> adapter = DownloadDaoImpl.this.insertionAdapter;
                    final DownloadInfo[] entities = array;
                    final f_2 statement = adapter.a();
                    try {
                        list = new ArrayList<Long>(entities.length);
                        for (DownloadInfo item : entities) {
                            adapter.e(statement, item);
                            // q0 executes the statement once per entity, so the returned list has
                            // one id per array element, in array order.
                            list.add(Long.valueOf(statement.q0()));
                        }
                    }
                    finally {
                        // Releases the shared statement even if binding or executing throws
                        // partway through the batch.
                        adapter.d(statement);
                    }
                    // Marking the transaction successful only after the loop means a failure on
                    // any entity rolls back the whole batch.
                    DownloadDaoImpl.this.database.n();
                }
                finally {
                    DownloadDaoImpl.this.database.f();
                }
                return list;
            }
        };
        Object result;
        // When both checks pass the callable runs on the current thread and the result is returned
        // directly, never suspending.
        if (database.l() && database.h()) {
            try {
                result = callable.call();
            }
            catch (RuntimeException ex) {
                // Runtime exceptions pass through unchanged; only checked exceptions are wrapped.
                throw ex;
            }
            catch (Exception ex) {
                throw new RuntimeException(ex);
            }
        }
        else {
            final q transactionElement = ((g.r.j.a.c_2) continuation).getContext().get(q.a_4);
            // Otherwise the insert runs on the database's transaction context and the call may
            // return the suspended marker.
            result = g.q.a.b0(MediaSessionCompat.T(database), new e_2(callable, null), continuation);
        }
        return result;
    }

    @Override
    public Object findByVideoId(final long videoId, final g.r.d_2<? super DownloadInfo> continuation) {
        // The videoId is bound as a parameter; LIKE on a bound integer matches it as a value.
        final n query = n.e("select * from DownloadInfo where videoId like?", 1);
        query.I(1, videoId);
        // The signal lets the running query be cancelled when the caller's coroutine is cancelled.
        final CancellationSignal cancellationSignal = new CancellationSignal();
        final l_2 database = this.database;
        final Callable<DownloadInfo> callable = new Callable<DownloadInfo>() {
            @Override
            public DownloadInfo call() {
                final l_2 db = DownloadDaoImpl.this.database;
                final n sqlQuery = query;
                final Cursor cursor = e.w.t.b.b(db, sqlQuery, false, null);
                try {
                    // Columns are looked up by name so the mapping does not depend on the column
                    // order of select *.
                    final int videoIdIndex = MediaSessionCompat.C(cursor, "videoId");
                    final int urlIndex = MediaSessionCompat.C(cursor, "url");
                    final int pathIndex = MediaSessionCompat.C(cursor, "path");
                    final int fileNameIndex = MediaSessionCompat.C(cursor, "fileName");
                    final int contentLengthIndex = MediaSessionCompat.C(cursor, "contentLength");
                    final int currentLengthIndex = MediaSessionCompat.C(cursor, "currentLength");
                    final int statusIndex = MediaSessionCompat.C(cursor, "status");
                    final int lastRefreshTimeIndex = MediaSessionCompat.C(cursor, "lastRefreshTime");
                    DownloadInfo downloadInfo = null;
                    // Only the first row is read; an empty result yields null.
                    if (cursor.moveToFirst()) {
                        final long id = cursor.getLong(videoIdIndex);
                        String url;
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
                    cursor.close();
                    // Releasing the query here means the callable can run only once.
                    query.f();
                }
            }
        };
        Object result;
        if (database.l() && database.h()) {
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
            final q transactionElement = continuation.getContext().get(q.a_4);
            final a0 dispatcher = MediaSessionCompat.M(database);
            // Runs the query on the database dispatcher and resumes the caller when it finishes
            final j_2 cancellableContinuation = new j_2(g.q.a.y(continuation), 1);
            // Must be called before returning so cancellation of the caller reaches the launched
            // job.
            cancellableContinuation.r();
            final g1 job = g.q.a.E(z0.a, dispatcher, null, new e.w.c_2(cancellableContinuation, null, dispatcher, callable, cancellationSignal), 2, null);
            // On cancellation this handler cancels the job and the query through the shared
            // CancellationSignal.
            cancellableContinuation.d(new e.w.d_2(job, dispatcher, callable, cancellationSignal));
            result = cancellableContinuation.q();
            // The suspended marker tells the caller the result will arrive later through the
            // continuation.
            if (result == g.r.i.a.COROUTINE_SUSPENDED) {
                g.t.b.e_2.e(continuation, "frame");
            }
        }
        return result;
    }
}
