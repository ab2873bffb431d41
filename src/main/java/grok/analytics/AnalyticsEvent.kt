package grok.analytics

import android.content.Context
import app.dispatch.FunctionAdapterCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The user-satisfaction score: every event the tracker records is scored (FunctionAdapterCollector id 1), and the
 * points are kept in the app's preferences.
 */
class AnalyticsEvent(context: Context, val scope: CoroutineScope, tracker: Analytics) {
    private val preferences = context.getSharedPreferences("user_satisfaction", Context.MODE_PRIVATE)

    val points: Int get() = preferences.getInt(POINTS, 0)

    init {
        scope.launch { tracker.events.collect(FunctionAdapterCollector(1, this@AnalyticsEvent)) }
    }

    internal fun addPoints(delta: Int) {
        preferences.edit().putInt(POINTS, points + delta).apply()
    }

    private companion object {
        const val POINTS = "points"
    }
}
