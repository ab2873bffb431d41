// Stand-ins for the Compose runtime's collectAsState and Updater.set under invented names.
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import composable.composeValue
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

object RuntimeUtils {
    /** A StateFlow's values (its current one first), or a flow's from [initial]; bit 0 of [defaults] uses no context. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun collectAsState(flow: Flow<*>, context: CoroutineContext?, composer: Composer, changed: Int, defaults: Int): State<*> =
        composeValue(composer) {
            if (flow is StateFlow<*>) flow.collectAsState(context ?: EmptyCoroutineContext)
            else flow.collectAsState(null, context ?: EmptyCoroutineContext)
        }

    @JvmStatic
    fun applyUpdate(composer: Composer, value: Any?, setter: Function2<Any?, Any?, Unit>) = ComposerUpdater.set(composer, value, setter)
}
