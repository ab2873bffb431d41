/*
 * Builds one lazy-list item per chat message, keyed by its request id, and renders the user's
 * text, the answer, a retry row and an action row in that order. While an answer streams,
 * TypedText reveals it: one effect feeds each new text through TypingJobStarter into a remembered
 * text state, and a second counts how many of its characters are shown. Once streaming ends, the
 * rich text renderer draws the answer, and its source-link events become citation actions.
 */
package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.chat.ContentSlot
import app.chat.TypingJobStarter
import app.markdown.MarkdownScope
import app.richtext.RichTextContent
import androidx.compose.runtime.currentComposer
import runtime.ComposerImpl
import app.chat3.ChatMessage
import app.chat3.CitationClicked
import app.chat3.CopyPressed
import app.chat3.FollowUp
import app.chat3.FollowUpClicked
import app.chat3.FollowUpKind
import app.chat3.MessageAction
import app.chat3.NegativeFeedback
import app.chat3.PositiveFeedback
import app.chat3.RegeneratePressed
import app.chat3.ShareConversation
import app.chat3.SourceLinkClicked
import app.chat3.Suggestion
import conversation.ConversationId
import feedback.MessageFeedback
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import textstyle.MessageTextStyle

/**
 * Adds a chat message to the list: the user's words, the answer revealed as it comes (typewriter-style while it
 * streams, then its rich text), a failed send with its Retry, and, when [showActions], the answer's feedback, share,
 * copy and regenerate actions. A selected message takes the selection colour.
 */
fun LazyListScope.chatMessageItem(
    message: ChatMessage,
    conversationId: String,
    isLast: Boolean,
    textStyle: MessageTextStyle,
    itemStyle: TextStyle,
    itemColors: Pair<Color, Color>,
    itemShape: Shape,
    itemPadding: PaddingValues,
    showActions: Boolean,
    spacing: Float,
    onItemClick: (ChatMessage) -> Unit,
    onFeedbackClick: (ChatMessage, MessageFeedback) -> Unit,
    onActionClick: (ChatMessage, MessageAction) -> Unit,
    selectedIds: Set<String>,
    selectionEnabled: Boolean,
) = item(key = message.content.requestId) {
    // Selection colours the item only when selection is enabled; otherwise an id in selectedIds
    // has no effect.
    val selected = selectionEnabled && message.content.requestId in selectedIds
    // The background comes after the padding in the modifier chain, so the shape and colour fill
    // only the area inside itemPadding.
    Column(
        Modifier.fillMaxWidth().padding(itemPadding).clickable { onItemClick(message) }
            .background(if (selected) itemColors.second else itemColors.first, itemShape),
    ) {
        message.userMessage?.let { ContentSlot(it.message, 0).invoke(null, ComposerImpl.wrap(currentComposer), 0) }
        Spacer(Modifier.height(spacing.dp))
        if (message.response.streaming) {
            TypedText(message.response.message, textStyle.answer)
        } else {
            // A tapped source chip opens what it cites.
            val onRichTextEvent = { event: Any? -> if (event is SourceLinkClicked) onActionClick(message, CitationClicked(message, event.url)) }
            RichTextContent(message.response, false, false, message, onRichTextEvent, true, false).invoke(MarkdownScope, currentComposer, 0)
        }
        message.retryMessage?.let {
            Row {
                Text("Not sent: ${it.text}", Modifier.weight(1f), style = itemStyle, color = Color.Red)
                // Retry sends again by posting the failed text back as a suggestion follow-up, not
                // as a separate retry action.
                TextButton({ onActionClick(message, FollowUpClicked(FollowUp(FollowUpKind.SUGGESTION, Suggestion(it.text)))) }) {
                    Text("Retry", style = itemStyle)
                }
            }
        }
        // The actions show only under the last message, once its answer has stopped streaming and
        // it has no failed send; for example, a last message with a retryMessage shows Retry but
        // no Good or Bad row.
        if (showActions && isLast && !message.response.streaming && message.retryMessage == null) {
            Row {
                TextButton({ onFeedbackClick(message, PositiveFeedback) }) { Text("Good", style = itemStyle) }
                // Negative feedback always carries the fixed reason not_helpful.
                TextButton({ onFeedbackClick(message, NegativeFeedback("not_helpful")) }) { Text("Bad", style = itemStyle) }
                TextButton({ onActionClick(message, ShareConversation(message, ConversationId(conversationId))) }) {
                    Text("Share", style = itemStyle)
                }
                TextButton({ onActionClick(message, CopyPressed(message)) }) { Text("Copy", style = itemStyle) }
                TextButton({ onActionClick(message, RegeneratePressed(message)) }) { Text("Regenerate", style = itemStyle) }
            }
        }
    }
}

/** A streaming answer's text: each new text is typed out (TypingJobStarter) one character every 25 ms. */
@Composable
private fun TypedText(text: String, style: TextStyle) {
    val scope = rememberCoroutineScope()
    // textState holds the text that TypingJobStarter has committed; jobState and loadingState are
    // passed to it and kept across recompositions.
    val textState = remember { mutableStateOf("") }
    val jobState = remember { mutableStateOf<Job?>(null) }
    val loadingState = remember { mutableStateOf(false) }
    LaunchedEffect(text) {
        // A text that comes while a reveal runs is dropped by the starter; it is tried again when that reveal ends.
        while (true) {
            TypingJobStarter(text, scope, textState, jobState, loadingState)()
            // The loop ends once the starter has committed exactly this text; otherwise it waits
            // for the running job to finish and tries again.
            if (textState.value == text) break
            jobState.value?.join()
        }
    }
    val shown = remember { mutableIntStateOf(0) }
    val lastText = remember { mutableStateOf("") }
    LaunchedEffect(textState.value) {
        // If the new text does not extend the previous one, the reveal restarts from zero: going
        // from "Hel" to "Hello" keeps 3 shown and types two more, while "Bye" starts again at 0.
        if (!textState.value.startsWith(lastText.value)) shown.intValue = 0
        lastText.value = textState.value
        // Each step waits 25 ms, so 10 new characters take about 250 ms; a new text cancels this
        // loop because the effect is keyed on it.
        while (shown.intValue < textState.value.length) {
            delay(25)
            shown.intValue++
        }
    }
    Text(textState.value.take(shown.intValue), style = style)
}
