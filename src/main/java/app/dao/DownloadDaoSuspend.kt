@file:JvmName("DownloadDaoSuspend")

package app.dao

import app.download.DownloadInfo
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * DownloadDao is declared in Java with the continuation spelled out; these give Kotlin callers its
 * suspend form.
 */

suspend fun DownloadDao.insertAll(vararg info: DownloadInfo): List<Long> =
    suspendCoroutineUninterceptedOrReturn { insertAll(info, it) }

suspend fun DownloadDao.findByVideoId(videoId: Long): DownloadInfo? =
    suspendCoroutineUninterceptedOrReturn { findByVideoId(videoId, it) }
