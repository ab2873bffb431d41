package conversationlist

import history.ConversationEntry

/** The conversation list: its rows, or the notice that there are none. */
sealed interface ConversationListState

data class ConversationList(val items: List<ConversationEntry>) : ConversationListState

data object EmptyConversations : ConversationListState
