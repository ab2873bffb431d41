package app.di

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chat3.FollowUp
import app.chat3.FollowUpClicked
import app.chat3.FollowUpKind
import app.chat3.ListConfig
import app.chat3.Suggestion
import chat.compose.AnimatedActionButton
import chat.compose.ChatContent
import chat.compose.ChatHeaderBar
import com.arkivanov.decompose.extensions.compose.stack.Children
import design.ChatListScope
import schedule.ScheduleState
import textstyle.MessageTextStyle

/**
 * The home screen: the conversation's active child (the chat, ChatComposables.ChatContent), and the message being
 * written, sent as the chat's next message.
 */
@Composable
fun ConversationContent(screen: ConversationScreen, modifier: Modifier = Modifier) {
    val conversation = screen.conversation
    val state by conversation.state.collectAsState()
    val scheduleState = remember { ScheduleState() }
    Column(modifier.fillMaxSize().background(Color.White)) {
        Children(conversation.stack, Modifier.weight(1f)) {
            when (it.instance) {
                is GateAction.Child.Chat -> Chat(screen, scheduleState)
            }
        }
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextField(state.inputText, { text -> conversation.handleEvent(ConversationEvent.TextChanged(text)) }, Modifier.weight(1f))
            AnimatedActionButton(visible = true, enabled = true, onClick = {
                screen.chat.onEvent(FollowUpClicked(FollowUp(FollowUpKind.SUGGESTION, Suggestion(state.inputText))))
                conversation.handleEvent(ConversationEvent.TextChanged(""))
            })
        }
    }
}

@Composable
private fun Chat(screen: ConversationScreen, scheduleState: ScheduleState) {
    val chatState by screen.chat.state.collectAsState()
    val typography = MaterialTheme.typography
    val listScope = ChatListScope(
        chatState.conversationId?.value ?: "",
        ListConfig(typography.labelMedium, Color.White to Color(0xFFE3F2FD), RoundedCornerShape(12.dp), PaddingValues(8.dp), true),
        MessageTextStyle(typography.bodyLarge),
    )
    ChatHeaderBar(chatState.items.size, scheduleState.listState, enabled = true)
    with(listScope) { ChatContent(screen.chat, scheduleState, PaddingValues(0.dp), Modifier) }
}
