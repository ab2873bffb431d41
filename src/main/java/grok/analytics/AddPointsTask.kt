package grok.analytics

import analytics.GrokAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Adds [score] to the user-satisfaction points. */
class AddPointsTask(private val analytics: GrokAnalytics, private val score: Int, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = analytics.addSatisfactionPoints(score)
}
