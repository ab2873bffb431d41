/*
 * Routes chat screen events to the view model, navigation callbacks, analytics and the clipboard,
 * and loads scroll and feature settings into the chat state. ChatComponent exposes the view
 * model's state and events, builds a task runner in a child context and registers two lifecycle
 * observers when constructed. onEvent handles simple events inline and passes attachment, message
 * and item-menu events to a private handler for each group. Many branches log analytics first,
 * then change a message through viewModel.updateItem, start a send, or hand off to a callback.
 * ScrollSettingsLoader works on its own, writing saved scroll values and boolean settings into the
 * view model's state in one update.
 */
package app.chat3

import android.content.Context
import clipboard.copyToClipboard
import app.ui.support.ComponentContext
import com.arkivanov.decompose.childContext
import components.ComponentFactories
import destinations.PhotoGridState
import destinations.RateLimitReason
import elements.ChatElementGroup
import elements.ChatElementList
import elements.ChatElementOption
import elements.ChatElementSingle
import feedback.FeedbackTransform
import flags.SetFlag
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import navigation.ChatCallbacks
import taskrunner.TaskRunnerFactory
import taskrunner.TaskScreenConfig
import tasks.TaskRunnerSetup
import grok.analytics.Analytics
import tracking.AnalyticsEvent
import tracking.SettingsKey
import transforms.ElementTransform

/**
 * Members of ComponentContext are forwarded to componentContext, so lifecycle and childContext
 * used below act on the context this component was given.
 */
class ChatComponent(
    componentContext: ComponentContext,
    private val callbacks: ChatCallbacks,
    private val viewModel: ChatViewModel,
    private val analytics: Analytics,
    private val context: Context,
    factory: TaskRunnerFactory,
) : ChatComponentContract, component.ScreenComponent, ComponentContext by componentContext {

    var timestamp: Long? = null
    /**
     * state and events refer to the view model's own objects, so observers of this component see
     * the view model's changes directly.
     */
    override val state = viewModel.state
    override val events = viewModel.events
    /**
     * Created in a child context keyed "overlay", so its lifecycle follows this component;
     * TaskEvent later navigates it.
     */
    override val taskRunner = factory.create(
        childContext("overlay"),
        TaskRunnerSetup(ComponentFactories(16), callbacks.onTaskAction),
    )

    init {
        // Two observers bound to this component's lifecycle
        val firstLifecycle = componentContext.lifecycle
        // Kotlin runs property initializers and init blocks in declaration order, so these
        // observers receive this component with state, events and taskRunner already set; each
        // gets its lifecycle, this component and a distinct index, 0 then 1.
        firstLifecycle.subscribe(ChatLifecycleCallbacks(firstLifecycle, this, 0))
        val secondLifecycle = componentContext.lifecycle
        secondLifecycle.subscribe(ChatLifecycleCallbacks(secondLifecycle, this, 1))
    }

    override fun onEvent(event: ChatEvent) {
        when (event) {
            // Branches without is compare the event by equality rather than by type.
            RateLimitClicked -> callbacks.onRateLimit(RateLimitReason.RateLimit)
            ReloadFeed -> viewModel.reload()
            is RateLimitedMessage -> {
                val message = event.item

                viewModel.updateItem(message, MessageTransform(2))
                callbacks.onTrack("rateLimit")
            }

            is AttachmentEvent -> {
                handleAttachmentEvent(event)
            }

            is MessageEvent -> {
                handleMessageEvent(event)
            }

            is ItemMenuEvent -> {
                handleItemMenuEvent(event)
            }

            ReloadChat -> {
                viewModel.reload()
            }

            is TaskEvent -> {
                val config = TaskScreenConfig(event.task)
                // The transformer ignores the current configuration and returns the new one, so a
                // task already shown is replaced rather than kept; the completion callback does
                // nothing.
                taskRunner.navigation.navigate({ config }, { _, _ -> })
            }
        }
    }

    /**
     * Handles events related to attachments.
     */
    private fun handleAttachmentEvent(event: AttachmentEvent) {
        when (event) {
            is PhotosOpened -> {
                analytics.log(AnalyticsEvent.CHAT_PHOTOS_OPENED)
                callbacks.onPhotos(PhotoGridState(index = event.index, images = event.items))
            }

            is AttachmentExpanded -> {
                // Expanding and collapsing differ only in the argument given to MessageTransform.
                viewModel.updateItem(event.item, MessageTransform(3))
            }

            is AttachmentCollapsed -> {
                viewModel.updateItem(event.item, MessageTransform(1))
            }

            is CitationClicked -> {
                viewModel.analytics.log(AnalyticsEvent.CHAT_CITATION_CLICKED)
                // fetchCitation runs in a coroutine on the view model's scope, so this handler
                // returns without waiting for the citation.
                viewModel.scope.launch {
                    viewModel.fetchCitation(
                        originalMessage = event.item,
                        attachmentKey = event.cardAttachmentId,
                    )
                }
            }

            is FollowUpClicked -> {
                val followUp = event.followUp
                val kind = followUp.kind
                when (kind) {
                    FollowUpKind.SUGGESTION -> {
                        val label = followUp.suggestion?.label
                        // A suggestion with no label sends nothing.
                        if (label != null) {
                            viewModel.sendText(label)
                        }
                    }

                    FollowUpKind.QUICK_ANSWER, FollowUpKind.THINK_HARDER -> {
                        // Steering acts on the first item of the current state, not on a message
                        // carried by the event; with an empty list nothing is logged or sent.
                        val message = viewModel.stateFlow.value.items.firstOrNull()
                        if (message != null) {
                            val modelId = followUp.modelId
                            // A missing model id is logged as an empty string, while send still
                            // receives null.
                            viewModel.analytics.log(
                                AnalyticsEvent.CHAT_MODEL_STEERING_SELECTED,
                                message.analyticsProperties() + mapOf(
                                    "steering_model_id" to (modelId ?: ""),
                                )
                            )
                            // Exactly one of quickAnswer and thinkHarder is true, matching the
                            // branch's kind.
                            viewModel.send(
                                responseId = message.response.id,
                                modelId = modelId,
                                quickAnswer = kind == FollowUpKind.QUICK_ANSWER,
                                thinkHarder = kind == FollowUpKind.THINK_HARDER,
                            )
                        }
                    }
                }
            }

            is ElementEvent -> {
                val message = event.item
                val element = event.element
                val value = event.value
                val eventName = message.content?.card?.eventName

                // Only a card with an event name reports a response, but the element transform at
                // the end runs either way.
                if (eventName != null) {
                    // Choice elements report every option with its selection state as JSON
                    val settled = when (element) {
                        is ChatElementSingle -> value
                        is ChatElementGroup -> {
                            // For items a, b and c with value b, the list holds three options with
                            // only b selected, encoded as a JSON array; a value matching no id
                            // leaves every option unselected.
                            val options = element.items.map { item ->
                                ChatElementOption(
                                    id = item.id,
                                    selected = item.id == value
                                )
                            }
                            Json.encodeToString(ListSerializer(ChatElementOption.serializer()), options)
                        }
                        is ChatElementList -> {
                            // Same encoding as the group case, but built from options instead of
                            // items.
                            val options = element.options.map { item ->
                                ChatElementOption(
                                    id = item.id,
                                    selected = item.id == value
                                )
                            }
                            Json.encodeToString(ListSerializer(ChatElementOption.serializer()), options)
                        }
                    }
                    // Every value must be a string for the String-to-String serializer, so option
                    // JSON from a choice element is nested as a string inside this object, while a
                    // single element's raw value goes in as it is.
                    val data = mapOf(
                        "type" to element.type,
                        "id" to element.id(),
                        "value" to settled
                    )
                    val json =
                        Json.encodeToString(
                            MapSerializer(String.serializer(), String.serializer()),
                            data
                        )
                    val tags =
                        mapOf("responseData" to json)
                    // Submitted under the card's own event name, with one tag, responseData,
                    // holding the JSON.
                    viewModel.analytics.submit(eventName, tags)
                }

                viewModel.updateItem(message, ElementTransform(element.id(), 20))
            }
        }
    }


    private fun handleMessageEvent(event: MessageEvent) {

        when (event) {
            is CopyPressed -> {
                val message = event.item
                analytics.log(AnalyticsEvent.CHAT_COPY_PRESSED, message.analyticsProperties())
                val contentMarkdown = message.content?.text
                if (contentMarkdown != null) {
                    // Logging comes first, so a message without text is still logged as copied but
                    // nothing reaches the clipboard.
                    copyToClipboard(context, null, contentMarkdown)
                }
            }

            is SharePressed -> {
                val conversationId = event.conversationId

                // Without a conversation id nothing is logged or shared; with one but no request
                // id, the share is logged but never scheduled.
                if (conversationId != null) {
                    val message = event.item
                    analytics.log(AnalyticsEvent.CHAT_SHARE_PRESSED, message.analyticsProperties())
                    val requestId = message.content?.requestId
                    if (requestId != null) {
                        viewModel.scope.launch {
                            viewModel.scheduleShare(
                                conversationId = conversationId,
                                requestId = requestId
                            )
                        }
                    }
                }
            }

            is RegeneratePressed -> {
                val message = event.item
                analytics.log(AnalyticsEvent.CHAT_REGENERATE_PRESSED, message.analyticsProperties())
                val responseId = message.content?.responseId
                if (responseId != null) {
                    // Regenerating reuses the message's response id, with no model id and both
                    // steering flags false.
                    viewModel.send(responseId = responseId, modelId = null, quickAnswer = false, thinkHarder = false)
                }
            }

            is FeedbackPressed -> {
                val message = event.item
                val feedbackInfo = event.feedback
                // Null feedback skips all logging, but the transform below still runs with null.
                if (feedbackInfo != null) {
                    val tags = message.analyticsProperties()
                    val feedbackAnalytics = viewModel.feedbackTracker.analytics
                    // Positive and negative presses are exclusive; any other feedback type logs
                    // nothing at this step.
                    if (feedbackInfo is NegativeFeedback) {
                        feedbackAnalytics.log(AnalyticsEvent.CHAT_NEGATIVE_FEEDBACK_PRESSED, tags)
                    } else if (feedbackInfo is PositiveFeedback) {
                        feedbackAnalytics.log(AnalyticsEvent.CHAT_POSITIVE_FEEDBACK_PRESSED, tags)
                    }
                    // Negative feedback logs a second event tagged with its category: with a
                    // message it is the tell-us-more event including that message, otherwise the
                    // action event.
                    if (feedbackInfo is NegativeFeedback) {
                        val categoryTags = tags + mapOf("negative_feedback_category" to feedbackInfo.name())
                        if (feedbackInfo is NegativeFeedbackWithMessage) {
                            feedbackAnalytics.log(
                                AnalyticsEvent.CHAT_NEGATIVE_FEEDBACK_TELL_US_MORE,
                                categoryTags + mapOf("negative_feedback_message" to feedbackInfo.message)
                            )
                        } else {
                            feedbackAnalytics.log(AnalyticsEvent.CHAT_NEGATIVE_FEEDBACK_ACTION, categoryTags)
                        }
                    }
                }

                // Runs for every FeedbackPressed, including one with null feedback.
                viewModel.updateItem(message, FeedbackTransform(28, feedbackInfo))
            }
        }

    }

    /**
     * Handles events from a message's item menu.
     */
    private fun handleItemMenuEvent(event: ItemMenuEvent) {
        when (event) {
            is ImagesOpened -> {
                analytics.log(AnalyticsEvent.CHAT_PHOTOS_OPENED)
                callbacks.onPhotos(PhotoGridState(index = event.index, images = event.items))
            }

            is ItemOpened -> {
                // The flag is set false before onItem is called with the same event item.
                viewModel.updateItem(event.item, SetFlag(3, false))
                callbacks.onItem(event.item)
            }

            is ItemToggled -> {
                // The new value inverts isSelected as read from the item carried by the event.
                val selected = !event.item.flags().isSelected()
                viewModel.updateItem(event.item, SetFlag(3, selected))
            }

            is ItemCopied -> {
                // Toggles the same flag as ItemToggled, then copies response.text, whereas
                // CopyPressed copies content text.
                val selected = !event.item.flags().isSelected()
                viewModel.updateItem(event.item, SetFlag(3, selected))
                copyToClipboard(context, null, event.item.response.text)
            }
        }
    }

}

/**
 * Copies saved scroll choices and three boolean settings into the view model's state; run must be
 * called from a coroutine.
 */
class ScrollSettingsLoader(private val viewModel: ChatViewModel) {

    suspend fun run() {
        val flow = viewModel.stateFlow
        // update may run its lambda again if another writer changes the state at the same time, so
        // the five reads can repeat; copy keeps every other field of the current state.
        flow.update {
            val savedAutoScroll = viewModel.metrics.loadAutoScroll()
            val savedDefault = viewModel.metrics.loadScrollDefault()
            val scrollToBottom = viewModel.settings.getBoolean(SettingsKey.ANDROID_SCROLL_TO_BOTTOM_BY_DEFAULT)
            val inlineFollowUp =
                viewModel.settings.getBoolean(SettingsKey.ANDROID_CHAT_INLINE_FOLLOWUP_ENABLED)
            val chartJs =
                viewModel.settings.getBoolean(SettingsKey.ANDROID_CHARTJS_ENABLED)
            it.copy(
                savedAutoScroll = savedAutoScroll,
                savedDefault = savedDefault,
                scrollToBottomByDefault = scrollToBottom,
                chartJsEnabled = chartJs,
                inlineFollowUpEnabled = inlineFollowUp
            )
        }
    }
}
