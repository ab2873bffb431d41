// Stand-ins for the Compose runtime's int state and LaunchedEffect under invented names, and Updater.set.
package composition

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import composable.compose
import kotlinx.coroutines.CoroutineScope
import runtime.ComposerUpdater

typealias IntState = androidx.compose.runtime.IntState

class MutableIntStateImpl(value: Int) : MutableIntState by mutableIntStateOf(value) {
    fun intValue(): Int = intValue
}

object Updaters {
    @JvmStatic
    fun set(composer: Composer, value: Any?, setter: Function2<Any?, Any?, Unit>) = ComposerUpdater.set(composer, value, setter)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun launchEffect(composer: Composer, key: Any?, block: Function2<*, *, *>) = compose(composer) {
        LaunchedEffect(key, block = block as suspend CoroutineScope.() -> Unit)
    }
}
