// Stand-in for kotlinx.coroutines helpers under an obfuscated name.
package com.google.android.gms.internal.measurement

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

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
}
