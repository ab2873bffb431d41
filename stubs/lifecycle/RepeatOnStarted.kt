// Stand-in for Essenty's repeatOnLifecycle(STARTED) under an invented name.
package lifecycle

import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

suspend fun repeatOnStarted(lifecycle: Lifecycle, context: CoroutineContext, block: suspend CoroutineScope.() -> Unit) =
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED, context, block)
