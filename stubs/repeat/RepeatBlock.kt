// Stand-in for the lifecycle library's repeatOnLifecycle block under an invented name: runs [block] in [context]
// each time the lifecycle reaches [state], cancelling it when the lifecycle falls below.
package repeat

import com.arkivanov.essenty.lifecycle.coroutines.repeatOnLifecycle
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import lifecycle.LifecycleHost
import lifecycle.LifecycleState

class RepeatBlock(
    private val context: CoroutineContext,
    private val lifecycle: LifecycleHost,
    private val state: LifecycleState,
    private val block: Function2<*, *, *>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) =
        lifecycle.lifecycle.repeatOnLifecycle(state, context, block as suspend CoroutineScope.() -> Unit)
}
