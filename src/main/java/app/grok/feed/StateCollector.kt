/*
 * Routes every value a flow emits to one of many handlers, chosen by the integer kind given at
 * construction, with owner as the object that handler acts on. Each branch casts owner and value
 * to the types it expects, so a kind paired with the wrong owner or flow fails with
 * ClassCastException at the first emission. NetworkLogCollector creates it with kind 0 and a
 * NetworkLogController and feeds it paired network statuses; that branch reports connection and
 * quality changes to analytics. Several other branches update shared state through compare-and-set
 * retry loops, so concurrent writers do not overwrite each other's changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.grok.feed

import account.AccountViewModel
import android.view.View
import android.view.inputmethod.CursorAnchorInfo
import androidx.compose.ui.node.currentValueOf
import androidx.lifecycle.Lifecycle
import capture.CaptureNode
import chat.ConversationEvent
import com.statsig.androidsdk.StatsigUser
import conversation.ConversationId
import core.AnalyticsEvent
import core.FeatureFlag
import core.StatsigUserSync
import cursor.CursorAnchorMonitor
import flowpairs.ValueChange
import ime.ImeConnection
import imagefeed.GrokImageFeedNetworkController
import imagine.ImagineTabViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.NULL
import loading.Loaded
import logging.LogLevel
import logging.Logger
import logging.Loggers
import mapping.toPlanDetails
import model.ImagineDestination
import model.ToolCall
import network.NetworkStatus
import plans.isEligibleForImagine
import plans.planOf
import realtime.Connected
import realtime.RealtimeConnection
import session.ConversationSession
import snapshot.Snapshot
import snapshot.SnapshotHolder
import status.StatusViewModel
import subscription.PaidPlan
import subscription.SubscriptionState
import thread.ThreadScreenModel
import toggle.ToggleController
import toolresults.ToolResultStore
import tracking.track
import ui.UiState
import ui.UiStateHolder
import app.voice.DefaultGrokVoiceController

/**
 * kind picks the branch in emit and cannot change after construction; owner is the target object,
 * and its type must match that branch.
 */
class StateCollector(
    val kind: Int,
    val owner: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> (owner as SnapshotHolder).latest.set(value as Snapshot)
            2 -> (owner as UiStateHolder).state.value = value as UiState
            // Null values travel through the channel as the NULL marker.
            3 -> (owner as ProducerScope<Any?>).channel.send(value ?: NULL)
            4 -> {
                // Keep the first value and stop the collection.
                (owner as Ref.ObjectRef<Any?>).element = value
                // The exception carries this collector so code catching it can tell this
                // collector's abort apart from others.
                throw AbortFlowException(this)
            }
            5 -> {
                val event = value as ConversationEvent
                (owner as ConversationSession).conversationIds.offer(ConversationId(event.conversation.id))
            }
            // Any numeric emission works here because it is converted to Float through Number.
            6 -> (owner as X3.W0_2).x.g((value as Number).toFloat())
            7 -> refreshUpsellState(value as SubscriptionState)
            // The emitted value is not read; every emission triggers one restart.
            8 -> (owner as ImeConnection).restartInput()
            9 -> {
                val info = value as CursorAnchorInfo
                // The monitor's connection is expected to be an ImeConnection; its view receives
                // the anchor update.
                val connection = (owner as CursorAnchorMonitor).connection as ImeConnection
                connection.inputMethodManager().updateCursorAnchorInfo(connection.view as View, info)
            }
            10 -> {
                val conversationId = value as ConversationId?
                val debugLoggers = ArrayList<Logger>()
                // Only loggers whose minimum level permits debug output are collected, so loggers
                // set above Debug receive nothing.
                for (logger in Loggers.all.values) {
                    if (logger.minLevel() <= LogLevel.Debug) {
                        debugLoggers.add(logger)
                    }
                }
                val message = "getConfig conversationId: $conversationId"
                for (logger in debugLoggers) {
                    logger.debug("DefaultGrokVoiceController", message, null)
                }
                val mutableState = (owner as DefaultGrokVoiceController).state
                // Reads the state, copies it with the new id and retries if another writer changed
                // it in between; a null id clears the field.
                do {
                    val current = mutableState.value
                } while (!mutableState.compareAndSet(current, current.copy(conversationId = conversationId)))
            }
            11 -> {
                // Once the lifecycle drops to CREATED or below, the held layer is released.
                if ((value as Lifecycle.State) <= Lifecycle.State.CREATED) {
                    val captureNode = owner as CaptureNode
                    val captureState = captureNode.captureState
                    val layer = captureState.currentLayer()
                    // With no layer there is nothing to release, but the layer state is still
                    // reset to null below.
                    if (layer != null) {
                        (captureNode.currentValueOf(X3.E0_2.g) as D3.Q_2).a(layer)
                    }
                    captureState.layerState.value = null
                }
            }
            12 -> (owner as StatsigUserSync).updateUser(value as StatsigUser)
            13 -> {
                val debugLoggers = ArrayList<Logger>()
                for (logger in Loggers.all.values) {
                    if (logger.minLevel() <= LogLevel.Debug) {
                        debugLoggers.add(logger)
                    }
                }
                for (logger in debugLoggers) {
                    logger.debug(
                        "GrokImageFeedNetworkController",
                        "Reconnection trigger received, reconnecting...",
                        null,
                    )
                }
                (owner as GrokImageFeedNetworkController).reconnect()
            }
            14 -> {
                val subscription = value as SubscriptionState
                val mutableState2 = (owner as AccountViewModel).uiState
                do {
                    val current = mutableState2.value
                    // A subscription whose plan is not a PaidPlan yields null plan details.
                    val paidPlan = planOf(subscription) as? PaidPlan
                } while (!mutableState2.compareAndSet(
                        current,
                        current.copy(planDetails = if (paidPlan != null) toPlanDetails(paidPlan) else null),
                    )
                )
            }
            15 -> {
                for (toolCall in value as List<ToolCall>) {
                    val result = toolCall.result
                    if (result != null) {
                        // Tool calls with no result, or with a result holding no value, leave the
                        // map untouched.
                        val output = result.valueOrNull() ?: continue
                        val mutableState3 = (owner as ToolResultStore).results
                        // The map is copied and the copy assigned, so the held value becomes a new
                        // object for each stored result; an existing entry for the same id is
                        // replaced with Loaded.
                        val linkedHashMap = mutableState3.value.toMutableMap()
                        val id = toolCall.id
                        val previous = linkedHashMap[id]
                        linkedHashMap[id] = Loaded(output)
                        mutableState3.value = linkedHashMap
                    }
                }
            }
            16 -> {
                val connection = owner as RealtimeConnection
                // Connects only when the current state is not Connected, whatever the emitted
                // value.
                val z = connection.state.current() is Connected
                if (!z) {
                    connection.connect(true)
                }
            }
            17 -> (owner as ToggleController).setEnabled(value as Boolean)
            18 -> {
                val b = value as Boolean
                val mutableState4 = (owner as StatusViewModel).uiState
                // Uses the same retry pattern as kind 10, setting isActive to the emitted Boolean.
                do {
                    val current = mutableState4.value
                } while (!mutableState4.compareAndSet(current, current.copy(isActive = b)))
            }
            0 -> {
                val change = value as ValueChange<*>
                val current = change.current as NetworkStatus
                val previous = change.previous as NetworkStatus?
                val analytics = (owner as NetworkLogController).analytics
                // With no previous status, previous?.connectionState is null and differs from the
                // current state, so both events fire; afterwards each event fires only for the
                // field that changed, e.g. the same connection state with a new quality sends only
                // the quality event.
                if (previous?.connectionState != current.connectionState) {
                    analytics.track(
                        AnalyticsEvent.NETWORK_CONNECTION_CHANGED,
                        "previous_state" to previous?.connectionState?.name,
                        "new_state" to current.connectionState.name,
                    )
                }
                if (previous?.quality != current.quality) {
                    analytics.track(
                        AnalyticsEvent.NETWORK_QUALITY_CHANGED,
                        "previous_quality" to previous?.quality?.name,
                        "new_quality" to current.quality.name,
                    )
                }
            }
            else -> {
                // Every kind outside 0 to 18 lands here; the id is rewrapped from its value, and a
                // null id clears the current conversation.
                val conversationId = value as ConversationId?
                val conversation = (owner as ThreadScreenModel).conversation
                conversation.currentId.value = if (conversationId == null) null else ConversationId(conversationId.value)
            }
        }
    }

    /**
     * Decides which Imagine destination the tab shows and writes it, together with the highlight
     * flag and plan status, in one atomic update.
     */
    suspend fun refreshUpsellState(subscription: SubscriptionState) {
        val viewModel = owner as ImagineTabViewModel
        val imagineEnabledOnFree =
            viewModel.featureConfigRepository.isEnabled(FeatureFlag.ANDROID_IMAGINE_TAB_ENABLED_ON_FREE)
        val highlightEnabled =
            viewModel.featureConfigRepository.isEnabled(FeatureFlag.ANDROID_IMAGE_TAB_HIGHLIGHT_ENABLED)
        val paidPlan = planOf(subscription) as? PaidPlan
        // Plans that are not paid count as inactive.
        val hasActivePlan = paidPlan?.isActive() ?: false
        val destination =
            if (isEligibleForImagine(viewModel.entitlements) && (hasActivePlan || imagineEnabledOnFree)) {
                ImagineDestination.ImageFeed
            } else {
                ImagineDestination.Upsell
            }
        // Flags and destination are computed once before the loop, so a retry only re-reads
        // uiState.
        do {
            val uiState = viewModel.uiState
            val current = uiState.value
        } while (!uiState.compareAndSet(
                current,
                current.copy(
                    imageTabHighlightEnabled = highlightEnabled,
                    hasActivePlan = hasActivePlan,
                    destination = destination,
                ),
            )
        )
    }

}
