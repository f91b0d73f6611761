package app.dao;

import app.download.DownloadInfo;

import java.util.List;

import kotlin.coroutines.Continuation;

// Room DAO for download records; both methods are suspend functions taking the caller's continuation.
public interface DownloadDao {
    /**
     * Returns the row ids in the same order as the given array; an empty array gives an empty
     * list.
     */
    Object insertAll(DownloadInfo[] info, Continuation<? super List<Long>> continuation);

    /**
     * Resolves to null when no row matches the given videoId.
     */
    Object findByVideoId(long videoId, Continuation<? super DownloadInfo> continuation);
}
