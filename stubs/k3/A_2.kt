// Stand-in for the Compose runtime's state functions under an obfuscated name, handing on to the real ones:
// k = StateFlow.collectAsState, z = Updater.set.
package k3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import composable.compose
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.StateFlow

object A_2 {
    @JvmStatic
    fun <T> k(flow: StateFlow<T>, context: CoroutineContext?, composer: Composer, changed: Int, defaults: Int): State<T> {
        lateinit var state: State<T>
        compose(composer) { state = flow.collectAsState(context ?: EmptyCoroutineContext) }
        return state
    }

    @JvmStatic
    fun z(composer: Composer, value: Any?, setter: Function2<Any?, Any?, Unit>) = runtime.ComposerUpdater.set(composer, value, setter)
}
