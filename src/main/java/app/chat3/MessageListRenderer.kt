/*
 * Acts as a LazyListScope content block. When Compose runs it with the list scope, it walks the
 * stored messages once and emits one chatMessageItem per message. Each item gets the list config's
 * style, colors, shape, padding and selection flag, plus the three click callbacks and the
 * selected ids, all forwarded unchanged.
 */
package app.chat3

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.compose2.chatMessageItem
import feedback.MessageFeedback
import kotlinx.collections.immutable.ImmutableList
import textstyle.MessageTextStyle

/**
 * Adds one lazy column item per chat message, passing on the list settings and the
 * user-interaction callbacks.
 */
class MessageListRenderer(
    private val messages: ImmutableList<ChatMessage>,
    private val listConfig: ListConfig,
    private val conversationId: String,
    private val textStyle: MessageTextStyle,
    private val spacing: Float,
    private val onItemClick: (ChatMessage) -> Unit,
    private val onFeedbackClick: (ChatMessage, MessageFeedback) -> Unit,
    private val onActionClick: (ChatMessage, MessageAction) -> Unit,
    private val selectedIds: Set<String>,
) : (LazyListScope) -> Unit {
    /**
     * Adds every message in order and flags the last one.
     */
    override fun invoke(messages: LazyListScope) {
        // The scope parameter is named messages, so this.messages is needed to reach the stored
        // list. With three messages only index 2 equals lastIndex and is flagged as last, and an
        // empty list adds no items.
        for ((index, msg) in this.messages.withIndex()) {
            messages.chatMessageItem(
                msg,
                conversationId,
                index == this.messages.lastIndex,
                textStyle,
                listConfig.itemStyle,
                listConfig.itemColors,
                listConfig.itemShape,
                listConfig.itemPadding,
                true,
                spacing = spacing,
                onItemClick = onItemClick,
                onFeedbackClick = onFeedbackClick,
                onActionClick = onActionClick,
                selectedIds = selectedIds,
                selectionEnabled = listConfig.selectionEnabled,
            )
        }
    }
}
