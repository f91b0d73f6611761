/*
 * Holds a download's state: which video and URL it belongs to, where and under what name the file
 * lives, its total and downloaded byte counts, a status code and a refresh time. It has value
 * semantics: equals, hashCode and toString all cover the same eight fields. The mask constructor
 * fills any omitted argument with a default, so that the no-argument and three-argument
 * constructors reach the full constructor.
 */
package app.download;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadInfo {
    /**
     * 视频id
     */
    public long videoId;
    /**
     * Must not be null when passed to the constructors; the eight-argument constructor checks it.
     */
    public String url;
    /**
     * 源文件存放的路径
     */
    public String path;

    /**
     * 文件名
     */
    public String fileName;

    /**
     * 文件大小 字节为单位
     */
    public long contentLength;

    /**
     * 当前长度
     */
    public long currentLength;

    /**
     * 下载状态
     */
    public int status;

    /**
     * 上次刷新时间
     */
    public long lastRefreshTime;

    /**
     * Mask 255 sets all eight bits, so every field takes its default: videoId 0, url "", path and
     * fileName null, contentLength -1, currentLength 0, status 0, lastRefreshTime 0.
     */
    public DownloadInfo() {
        this(0L, null, null, null, 0L, 0L, 0, 0L, 255);
    }

    public DownloadInfo(long videoId, String url, String path, String fileName, long contentLength, long currentLength, int status, long lastRefreshTime) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.videoId = videoId;
        this.url = url;
        this.path = path;
        this.fileName = fileName;
        this.contentLength = contentLength;
        this.currentLength = currentLength;
        this.status = status;
        this.lastRefreshTime = lastRefreshTime;
    }

    /**
     * A new record: nothing downloaded yet, size unknown.
     */
    public DownloadInfo(long videoId, String url, String fileName) {
        this(videoId, url, null, fileName, -1L, 0L, 0, 0L);
    }

    // Each bit set in mask replaces the matching argument with its default value.
    public DownloadInfo(long videoId, String url, String path, String fileName, long contentLength, long currentLength, int status, long lastRefreshTime, int mask) {
        // Bits follow parameter order: 1 videoId, 2 url, 4 path, 8 fileName, 0x10 contentLength,
        // 0x20 currentLength, 0x40 status, 0x80 lastRefreshTime. For example, mask 0x30 keeps the
        // given values except contentLength, which becomes -1, and currentLength, which becomes 0.
        this((mask & 1) != 0 ? 0L : videoId, (mask & 2) != 0 ? "" : url, (mask & 4) == 0 ? path : null, (mask & 8) == 0 ? fileName : null,
                (mask & 0x10) != 0 ? -1L : contentLength, (mask & 0x20) != 0 ? 0L : currentLength, (mask & 0x40) != 0 ? 0 : status,
                (mask & 0x80) == 0 ? lastRefreshTime : 0L);
    }

    /**
     * Two records are equal only when all eight fields match; url, path and fileName are compared
     * with a null-safe equality check.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadInfo)) {
            return false;
        }
        DownloadInfo downloadInfo = (DownloadInfo) other;
        if (videoId != downloadInfo.videoId) {
            return false;
        }
        if (!Intrinsics.areEqual(url, downloadInfo.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(path, downloadInfo.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(fileName, downloadInfo.fileName)) {
            return false;
        }
        if (contentLength != downloadInfo.contentLength) {
            return false;
        }
        if (currentLength != downloadInfo.currentLength) {
            return false;
        }
        if (status != downloadInfo.status) {
            return false;
        }
        return lastRefreshTime == downloadInfo.lastRefreshTime;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and then adds the next field's hash, in
        // field order. A null path or fileName adds 0, while url is dereferenced directly.
        int result = (url.hashCode() + Long.hashCode(videoId) * 31) * 31;
        String pathValue = path;
        int hashCode = (result + (pathValue == null ? 0 : pathValue.hashCode())) * 31;
        String fileNameValue = fileName;
        return Long.hashCode(lastRefreshTime) + ((((Long.hashCode(currentLength) + ((Long.hashCode(contentLength) + ((hashCode + (fileNameValue != null ? fileNameValue.hashCode() : 0)) * 31)) * 31)) * 31) + status) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("DownloadInfo(videoId=");
        builder.append(videoId);
        builder.append(", url=");
        builder.append(url);
        builder.append(", path=");
        builder.append((Object) path);
        builder.append(", fileName=");
        builder.append((Object) fileName);
        builder.append(", contentLength=");
        builder.append(contentLength);
        builder.append(", currentLength=");
        builder.append(currentLength);
        builder.append(", status=");
        builder.append(status);
        builder.append(", lastRefreshTime=");
        builder.append(lastRefreshTime);
        builder.append(')');
        return builder.toString();
    }
}
