// Stand-in for kotlinx.coroutines helpers under an obfuscated name; i() is Dagger's Preconditions.checkNotNull;
// A and E are Compose foundation's rememberScrollState and Modifier.verticalScroll; e lays its content out in a
// column.
package com.google.android.gms.internal.measurement

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composable.compose
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

object N1_2 {
    /** Runs block in context and returns its value or its failure; cancellation is passed on. */
    suspend fun <T> C(context: CoroutineContext, block: suspend CoroutineScope.() -> T): Result<T> =
        try {
            Result.success(withContext(context, block))
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

    /** The provider itself, checked not to be null. */
    @JvmStatic
    fun <T> i(provider: javax.inject.Provider<T>?): javax.inject.Provider<T> = dagger.internal.Preconditions.checkNotNull(provider)

    /** launch: the last argument marks the context left at its default. */
    @JvmStatic
    fun z(scope: CoroutineScope, context: CoroutineContext?, block: suspend CoroutineScope.() -> Unit, defaults: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, block = block)

    @JvmStatic
    fun A(initial: Int, composer: Composer, changed: Int, defaults: Int): ScrollState {
        lateinit var state: ScrollState
        compose(composer) { state = rememberScrollState(if (defaults and 1 != 0) 0 else initial) }
        return state
    }

    /** verticalScroll; bit 1 of [defaults] leaves it enabled, bits 2 and 3 the fling and reverse at their defaults */
    @JvmStatic
    fun E(modifier: Modifier, state: ScrollState, enabled: Boolean, defaults: Int): Modifier =
        modifier.verticalScroll(state, enabled = defaults and 2 != 0 || enabled)

    /** A column within [modifier] that runs [content] in its scope (the other arguments at their defaults). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun e(
        modifier: Modifier, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Int, p6: Boolean, p7: Any?, p8: Any?, p9: Any?,
        p10: Boolean, p11: Boolean, p12: Any?, content: Any, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = compose(composer) {
        Column(modifier, content = composable.contentOf<@androidx.compose.runtime.Composable androidx.compose.foundation.layout.ColumnScope.() -> Unit>(content))
    }
}
