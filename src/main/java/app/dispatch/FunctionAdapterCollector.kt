/*
 * Acts as a Flow collector with one of two behaviors chosen by id. Id 0 hands each emitted
 * configuration to the Navigator in target. Any other id turns emitted analytics event names into
 * satisfaction point changes and launches a task to record them. Equality and hash code follow
 * getFunctionDelegate, so two collectors compare equal when their delegates do.
 */
package app.dispatch

import app.grok.ui.ConversationUiKt
import app.grok.ui.Navigator
import coroutines.Builders
import grok.analytics.AddPointsTask
import grok.analytics.AnalyticsEvent
import grok.analytics.Feature
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector

class FunctionAdapterCollector(
    val id: Int,
    val target: Any?
) : FlowCollector<Any?>, FunctionAdapter {

    /**
     * Id 0 names replaceCurrent on ConversationUiKt; any other id names addUserSatisfactionPoints
     * on AnalyticsEvent. Both use target.
     */
    override fun getFunctionDelegate(): Function<*> = when (id) {
        0 -> kotlin.jvm.internal.a_2(2, 5, ConversationUiKt::class.java, target as Navigator, "replaceCurrent", "replaceCurrent(Lcom/arkivanov/decompose/router/stack/StackNavigator;Ljava/lang/Object;Lkotlin/jvm/functions/Function0;)V")
        else -> kotlin.jvm.internal.a_2(2, 4, AnalyticsEvent::class.java, target as AnalyticsEvent, "addUserSatisfactionPoints", "addUserSatisfactionPoints(Ljava/lang/String;)V")
    }

    override suspend fun emit(value: Any?) {
        when (id) {
            0 -> {
                // Replace the current stack entry with the emitted configuration
                val item = value as ScreenConfig
                // The configuration is wrapped in ReplaceLambda and passed to navigate along with
                // a CompletionLambda.
                val newItem = ReplaceLambda(0, item)
                val callback = CompletionLambda()
                (target as Navigator).navigate(newItem, callback)
            }
            else -> {
                // Map analytics event names to user satisfaction point deltas
                val eventName = value as String
                val analytics = target as AnalyticsEvent
                val feature = Feature.UAMS
                var score = 0
                // Example: voice_mode_user_spoke scores 1, chat_message_error scores -3, and
                // chat_regenerate_pressed scores -2. Any name not listed stays at 0.
                if (eventName != "voice_mode_user_spoke") {
                    if (eventName == "chat_message_complete" || eventName == "chat_image_generated" || eventName == "image_feed_video_generated") {
                        score = 1
                    } else if (eventName == "chat_message_error") {
                        score = -3
                    } else if (eventName == "chat_regenerate_pressed" || eventName == "voice_mode_error" || eventName == "chat_regenerate_failed_message_pressed") {
                        score = -2
                    }
                } else {
                    score = 1
                }
                // A zero score launches nothing. Otherwise an AddPointsTask is launched on the
                // analytics scope, and emit does not wait for it to finish.
                if (score != 0) {
                    val task = AddPointsTask(analytics, score, null)
                    Builders.launch(analytics.scope, null, null, task, 3)
                }
            }
        }
    }

    /**
     * Matches any collector that is also a FunctionAdapter with an equal delegate, so the class of
     * the other object does not matter.
     */
    override fun equals(other: Any?): Boolean =
        if (other is FlowCollector<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun hashCode(): Int =
        getFunctionDelegate().hashCode()
}
