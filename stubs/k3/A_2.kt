// Stand-in for the Compose runtime's state functions under an obfuscated name, handing on to the real ones:
// s = mutableStateOf, k = StateFlow.collectAsState, z = Updater.set.
package k3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import composable.compose
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.StateFlow

object A_2 {
    /** mutableStateOf with the default policy. */
    @JvmStatic
    fun <T> s(value: T): MutableState<T> = mutableStateOf(value)

    @JvmStatic
    fun <T> k(flow: StateFlow<T>, context: CoroutineContext?, composer: Composer, changed: Int, defaults: Int): State<T> {
        lateinit var state: State<T>
        compose(composer) { state = flow.collectAsState(context ?: EmptyCoroutineContext) }
        return state
    }

    @JvmStatic
    fun z(composer: Composer, value: Any?, setter: Function2<Any?, Any?, Unit>) = runtime.ComposerUpdater.set(composer, value, setter)
}
