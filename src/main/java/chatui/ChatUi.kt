/*
 * Turns the chat's messages into its list. MessageListContent returns the content of a
 * BoxWithConstraints: the message rows, drawn over a scroll-to-bottom button, both reading the
 * ScheduleState's list state. MessageListItems fills a lazy list with the rendered messages, a
 * follow-up bar and a footer. User actions leave through the callbacks passed in: chat events go
 * to sendEvent, and a message's pill goes to a sheet callback, which SheetTrigger can build from a
 * SelectionUpdater and the sheet's states.
 */
package chatui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.currentComposer
import app.chat.ui.AbstractComposeDecoder
import app.chat3.ChatEvent
import app.chat3.ChatMessage
import app.chat3.DecisionItem
import app.chat3.FollowUp
import app.chat3.FollowUpClicked
import app.chat3.FollowUpKind
import app.chat3.Suggestion
import runtime.ComposerImpl
import app.chat3.FeedbackClicked
import app.chat3.FeedbackPressed
import app.chat3.ListConfig
import app.chat3.MessageListRenderer
import app.chat3.SelectionUpdater
import app.chat3.ShareConversation
import app.chat3.SharePressed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import chat.compose.ScrollToBottomButton
import app.chat.PreviewContents
import androidx.compose.foundation.lazy.LazyItemScope
import design.ChatListScope
import keys.MessageKey
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import schedule.ScheduleState
import tabs.Tab
import textstyle.MessageTextStyle

/** A refused answer's decision, opened in the chat's sheet. */
typealias RefusalSheetState = DecisionItem

/** What the chat list shows of each message, and what it offers. */
data class MessageDisplayOptions(
    val isStreaming: Boolean,
    val isLoading: Boolean,
    val showActions: Boolean,
    val showSources: Boolean,
    val showFeedback: Boolean,
    val canRetry: Boolean,
    val canEdit: Boolean,
)

/**
 * Opens the chat's sheet at a page: kind 0 for a message's pill (the message's response is the agent shown), kind 1
 * for a refusal's decision (SelectionUpdater).
 */
@Suppress("UNCHECKED_CAST")
fun SheetTrigger(target: MutableState<*>, page: MutableState<Tab>, visible: MutableState<Boolean>, kind: Int): (Any, Tab) -> Unit {
    /**
     * The casts are unchecked because of type erasure, so nothing here tests the states' types:
     * target and page must accept whatever values the updater writes into them.
     */
    val updater = SelectionUpdater(target as MutableState<Any?>, page as MutableState<Tab?>, visible, kind)
    /**
     * A message is handed on as its response, so for a pill the updater gets the message's
     * RichTextStyle; any other item, such as a refusal's DecisionItem, goes through as it is, with
     * the tab.
     */
    return { item, tab -> updater(if (item is ChatMessage) item.response else item, tab) }
}

/** The chat list inside its box: the list of messages, with the padding the box leaves it. */
fun MessageListContent(
    scheduleState: ScheduleState,
    messages: ImmutableList<ChatMessageUi>,
    lastMessageKey: MessageKey?,
    options: MessageDisplayOptions,
    contentPadding: PaddingValues,
    listScope: ChatListScope,
    sendEvent: (ChatComponent.ChatEvent) -> Unit,
    onPillClicked: (ChatMessageUi, Tab) -> Unit,
    onDecisionClicked: (RefusalSheetState, Tab) -> Unit,
    followUpSuggestions: Set<String>,
): @Composable BoxWithConstraintsScope.() -> Unit = {
    val listState = scheduleState.listState
    chat.compose.MessageRow(
        listState, messages, lastMessageKey, options, contentPadding, this, listScope, sendEvent,
        onPillClicked, onDecisionClicked, followUpSuggestions, Modifier,
    )
    ScrollToBottomButton(listState, !listState.canScrollForward, listState.canScrollBackward || listState.canScrollForward, scheduleState, Modifier)
}

/**
 * The chat list's items: each message (MessageListRenderer), its actions turned into the chat's events; the answer's
 * follow-up suggestions (a tap sends the suggestion); then the footer.
 */
@OptIn(ExperimentalMaterial3Api::class)
class MessageListItems(
    private val messages: ImmutableList<ChatMessageUi>,
    private val options: MessageDisplayOptions,
    private val lastMessageKey: MessageKey?,
    private val listScope: ChatListScope,
    private val availableHeight: Dp,
    private val sendEvent: (ChatComponent.ChatEvent) -> Unit,
    private val onPillClicked: (ChatMessageUi, Tab) -> Unit,
    private val onDecisionClicked: (RefusalSheetState, Tab) -> Unit,
    private val followUpSuggestions: Set<String>,
) : (LazyListScope) -> Unit {
    /**
     * The lazy list keeps the order items are emitted in: the messages first, then one follow-ups
     * item, then the footer, so the footer stays last.
     */
    override fun invoke(scope: LazyListScope) {
        // Pill taps open the sheet on Tab.Pages. Feedback becomes FeedbackPressed whether it comes
        // from the feedback button or an action, a share action becomes SharePressed, another
        // ChatEvent is sent unchanged, and an action of any other type matches no branch and is
        // dropped. Messages without a request id are left out of selectedIds.
        MessageListRenderer(
            messages,
            listScope.listConfig,
            listScope.conversationId,
            listScope.textStyle,
            8f,
            onItemClick = { onPillClicked(it, Tab.Pages) },
            onFeedbackClick = { message, feedback -> sendEvent(FeedbackPressed(message, feedback)) },
            onActionClick = { message, action ->
                when (action) {
                    is FeedbackClicked -> sendEvent(FeedbackPressed(message, action.feedback))
                    is ShareConversation -> sendEvent(SharePressed(message, action.conversationId))
                    is ChatEvent -> sendEvent(action)
                }
            },
            selectedIds = messages.filter { it.selected }.mapNotNull { it.content.requestId }.toSet(),
        ).invoke(scope)
        // Each suggestion string becomes a SUGGESTION follow-up; with no suggestions the set is
        // empty, but the item below is still emitted.
        val suggestions = followUpSuggestions.map { FollowUp(FollowUpKind.SUGGESTION, Suggestion(it)) }.toSet()
        // Keys in a lazy list must be unique, so no key among the rendered messages may equal this
        // fixed one.
        scope.item(key = "followUps") {
            Column {
                // The bar's callback gets its argument untyped and casts it to FollowUp, so null
                // or a value of another type throws instead of being sent.
                AbstractComposeDecoder.suggestionsBar(
                    this, TopAppBarDefaults.pinnedScrollBehavior(), suggestions, { followUp: Any? -> sendEvent(FollowUpClicked(followUp as FollowUp)) },
                    Modifier, ComposerImpl.wrap(currentComposer), 0,
                )
            }
        }
        // The footer item has no key and draws whatever PreviewContents.composable holds, cast by
        // footer.
        scope.item(content = footer(PreviewContents.composable))
    }
}

/** The list footer's composable lambda, as the lazy list runs item content (a cast only the erased type checks). */
private fun footer(lambda: Any): @Composable LazyItemScope.() -> Unit = erased(lambda)

/**
 * Nothing is checked at the cast itself because T is erased; a value of the wrong type fails
 * later, where it is used as T.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> erased(value: Any): T = value as T
