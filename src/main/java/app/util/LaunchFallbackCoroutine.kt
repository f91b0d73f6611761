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
