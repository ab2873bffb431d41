// Stand-in for the Compose runtime's state functions under an obfuscated name, handing on to the real ones:
// s = mutableStateOf, k = StateFlow.collectAsState, z = Updater.set, o = derivedStateOf, C = updateChangedFlags (the
// changed flags a restarted composable passes on), a and b = CompositionLocalProvider with one value or several, d =
// DisposableEffect with one key, f = LaunchedEffect with one key.
package k3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import composable.content
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import composable.compose
import composable.contentOf
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.StateFlow

object A_2 {
    /** mutableStateOf with the default policy. */
    @JvmStatic
    fun <T> s(value: T): MutableState<T> = mutableStateOf(value)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun f(composer: Composer, key: Any?, block: Function2<*, *, *>) =
        runtime.Effects.launchedEffect(composer, key, block as Function2<Any?, Any?, Any?>)

    @JvmStatic
    fun C(flags: Int): Int = composable.ComposeInternals.updateChangedFlags(flags)

    @JvmStatic
    fun a(value: ProvidedValue<*>, block: Any, composer: Composer, changed: Int) = compose(composer) {
        CompositionLocalProvider(value, content = content(block))
    }
    /** CompositionLocalProvider: [content] with [values] provided. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(values: Array<ProvidedValue<*>?>, content: Any, composer: androidx.compose.runtime.Composer, changed: Int) =
        compose(composer) { CompositionLocalProvider(*values.filterNotNull().toTypedArray(), content = contentOf(content)) }

    @JvmStatic
    fun <T> k(flow: StateFlow<T>, context: CoroutineContext?, composer: Composer, changed: Int, defaults: Int): State<T> {
        lateinit var state: State<T>
        compose(composer) { state = flow.collectAsState(context ?: EmptyCoroutineContext) }
        return state
    }

    @JvmStatic
    fun z(composer: Composer, value: Any?, setter: Function2<Any?, Any?, Unit>) = runtime.ComposerUpdater.set(composer, value, setter)

    /** derivedStateOf */
    @JvmStatic
    fun <T> o(calculation: () -> T): u1_2<T> = u1_2(derivedStateOf(calculation))

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun d(key: Any?, effect: Function1<*, *>, composer: Composer) =
        compose(composer) { DisposableEffect(key, effect as DisposableEffectScope.() -> DisposableEffectResult) }
}
