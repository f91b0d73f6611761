package app.util

/**
 * Same behavior as launchTry: any Exception from tryBlock triggers the optional catchBlock.
 */
suspend fun launchFallback(
    tryBlock: suspend () -> Unit,
    catchBlock: (suspend () -> Unit)? = null
) {
    try {
        tryBlock()
    } catch (e: Exception) {
        catchBlock?.invoke()
    }
}

/**
 * The call form HomeFragment uses: `suspend { ... }.runWithFallback(finishLoad)` runs the
 * receiver block through launchFallback, with finishLoad as its catch block.
 */
suspend fun <T> (suspend () -> T).runWithFallback(finishLoad: (suspend () -> Unit)?) =
    launchFallback({ this() }, finishLoad)
