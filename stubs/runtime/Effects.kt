// Stand-in for the Compose runtime's effect and state helpers under an invented name (runtime.Effects): Updater.set,
// LaunchedEffect, rememberCoroutineScope, derivedStateOf, mutableStateOf, collectAsState and rememberUpdatedState.
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.RememberObserver
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow

object Effects {
    @JvmStatic
    fun setNodeValue(composer: Composer, value: Any?, setter: Function2<Any?, Any?, Unit>) = ComposerUpdater.set(composer, value, setter)

    /** LaunchedEffect keyed on [key], running the decompiled suspend [block] (a Function2 of scope and continuation). */
    @JvmStatic
    fun launchedEffect(composer: Composer, key: Any?, block: Function2<Any?, Any?, Any?>) = ComposeRuntime.launchedEffect(composer, key, block)

    /** rememberCoroutineScope's scope, which the decompiled caller remembers itself: cancelled when it leaves the composition. */
    @OptIn(InternalComposeApi::class)
    @JvmStatic
    fun rememberScope(composer: Composer): CoroutineScope = CompositionScope(composer.applyCoroutineContext)

    private class CompositionScope(parent: CoroutineContext) : CoroutineScope, RememberObserver {
        override val coroutineContext = parent + Job(parent[Job])

        override fun onRemembered() = Unit

        override fun onForgotten() = coroutineContext.cancel()

        override fun onAbandoned() = coroutineContext.cancel()
    }

    @JvmStatic
    fun derivedStateOf(calculation: Function0<Any?>): State<*> = androidx.compose.runtime.derivedStateOf(calculation)

    @JvmStatic
    fun mutableStateOf(value: Any?): MutableState<Any?> = ComposeRuntime.mutableStateOf(value)

    @JvmStatic
    fun collectAsState(flow: Flow<*>, context: CoroutineContext?, composer: Composer, changed: Int, defaults: Int): State<*> =
        RuntimeUtils.collectAsState(flow, context, composer, changed, defaults)

    @JvmStatic
    fun rememberUpdatedState(value: Any?, composer: Composer): State<*> = ComposeRuntime.rememberUpdatedState(value, composer)
}

/** The runtime's IntState and the remembered int state the decompiled code creates by its class name. */
typealias IntState = androidx.compose.runtime.MutableIntState

fun IntStateImpl(value: Int): IntState = androidx.compose.runtime.mutableIntStateOf(value)
