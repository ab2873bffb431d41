// Stand-in for the Compose runtime's effect and state functions under a decompiled name, handing on to the real ones:
// LaunchedEffect, DisposableEffect, mutableStateOf, rememberUpdatedState and Updater.set.
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberUpdatedState
import composable.compose
import composable.composeValue
import kotlinx.coroutines.CoroutineScope

object ComposeRuntime {
    /** Runs [block] (a suspend lambda of the scope) while [key] stays the same; a new key restarts it. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun launchedEffect(composer: Composer, key: Any?, block: Function2<*, *, *>) = compose(composer) {
        LaunchedEffect(key, block as suspend CoroutineScope.() -> Unit)
    }

    @JvmStatic
    fun disposableEffect(key: Any?, effect: Function1<*, *>, composer: Composer) = ComposerUpdater.disposableEffect(key, effect, composer)

    @JvmStatic
    fun mutableStateOf(value: Any?): MutableState<Any?> = mutableStateOf<Any?>(value)

    @JvmStatic
    fun <T> rememberUpdatedState(value: T, composer: Composer): State<T> = composeValue(composer) { rememberUpdatedState(value) }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun setNodeProperty(composer: Composer, value: Any?, setter: Function2<*, *, *>) =
        ComposerUpdater.set(composer, value, setter as Function2<Any?, Any?, Unit>)
}
