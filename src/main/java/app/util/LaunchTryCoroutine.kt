package app.util

/**
 * Runs tryBlock and, on any Exception, runs catchBlock if given; otherwise swallows it.
 */
suspend fun launchTry(
    tryBlock: suspend () -> Unit,
    catchBlock: (suspend () -> Unit)? = null
) {
    try {
        tryBlock()
    } catch (e: Exception) {
        catchBlock?.invoke()
    }
}
