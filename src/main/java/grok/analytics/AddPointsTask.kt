/*
 * Coroutine body that credits a fixed score to the stored satisfaction points.
 */
package grok.analytics

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Adds [score] to the user-satisfaction points. */
class AddPointsTask(private val analytics: AnalyticsEvent, private val score: Int, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    /**
     * addPoints reads the stored total, adds score and writes the sum back.
     */
    override suspend fun invoke(scope: CoroutineScope) = analytics.addPoints(score)
}
