package app.di

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chat3.FeedbackClicked
import app.chat3.FeedbackPressed
import app.chat3.FollowUp
import app.chat3.FollowUpClicked
import app.chat3.FollowUpKind
import app.chat3.ListConfig
import app.chat3.MessageListRenderer
import app.chat3.ShareConversation
import app.chat3.SharePressed
import app.chat3.Suggestion
import com.arkivanov.decompose.extensions.compose.stack.Children
import textstyle.MessageTextStyle

/**
 * The home screen: the conversation's active child (the chat: its messages), and the message being written, sent as
 * the chat's next message.
 */
@Composable
fun ConversationContent(screen: ConversationScreen, modifier: Modifier = Modifier) {
    val conversation = screen.conversation
    val state by conversation.state.collectAsState()
    Column(modifier.fillMaxSize().background(Color.White)) {
        Children(conversation.stack, Modifier.weight(1f)) {
            when (it.instance) {
                is GateAction.Child.Chat -> ChatMessages(screen)
            }
        }
        Row(Modifier.fillMaxWidth()) {
            TextField(state.inputText, { text -> conversation.handleEvent(ConversationEvent.TextChanged(text)) }, Modifier.weight(1f))
            Button({
                screen.chat.onEvent(FollowUpClicked(FollowUp(FollowUpKind.SUGGESTION, Suggestion(state.inputText))))
                conversation.handleEvent(ConversationEvent.TextChanged(""))
            }) { Text("Send") }
        }
    }
}

@Composable
private fun ChatMessages(screen: ConversationScreen) {
    val chatState by screen.chat.state.collectAsState()
    val typography = MaterialTheme.typography
    val renderer = MessageListRenderer(
        chatState.messages,
        ListConfig(typography.labelMedium, Color.White to Color(0xFFE3F2FD), RoundedCornerShape(12.dp), PaddingValues(8.dp), true),
        chatState.conversationId?.value ?: "",
        MessageTextStyle(typography.titleMedium, typography.bodyLarge),
        8f,
        onItemClick = {},
        onFeedbackClick = { message, feedback -> screen.chat.onEvent(FeedbackPressed(message, feedback)) },
        onActionClick = { message, action ->
            when (action) {
                is ShareConversation -> screen.chat.onEvent(SharePressed(message, action.conversationId))
                is FeedbackClicked -> screen.chat.onEvent(FeedbackPressed(message, action.feedback))
            }
        },
        selectedIds = chatState.items.filter { it.selected }.mapNotNull { it.content.requestId }.toSet(),
    )
    LazyColumn(Modifier.fillMaxSize(), content = renderer)
}
