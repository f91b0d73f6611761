@file:JvmName("RoomCoroutines")

package app.dao

import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.Callable
import java.util.concurrent.Executor

/**
 * Runs a generated DAO's callable on one of the database's executors and resumes the suspended
 * caller with its result.
 */
suspend fun <R> execute(executor: Executor, callable: Callable<R>): R =
    withContext(executor.asCoroutineDispatcher()) { callable.call() }
