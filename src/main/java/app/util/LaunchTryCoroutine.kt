package app.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch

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

/**
 * Launches tryBlock through launchTry in the owner's lifecycleScope on the given context;
 * catchBlock (may be null) runs if tryBlock throws.
 */
fun LifecycleOwner.launch(
    context: CoroutineContext,
    catchBlock: (suspend () -> Unit)?,
    tryBlock: suspend () -> Unit
) = lifecycleScope.launch(context) { launchTry(tryBlock, catchBlock) }
