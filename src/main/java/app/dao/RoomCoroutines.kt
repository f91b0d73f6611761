@file:JvmName("RoomCoroutines")

package app.dao

import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/**
 * What room-ktx's CoroutinesRoom.execute does (room-ktx is not served for Room 2.3.0): runs a DAO
 * callable on one of the database's executors and resumes the caller with its result.
 */
suspend fun <R> execute(executor: Executor, callable: Callable<R>): R =
    withContext(executor.asCoroutineDispatcher()) { callable.call() }
