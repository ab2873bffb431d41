package app.grok.recentlydeleted

import conversation.ConversationId
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Sheet is visible for the conversation with [id].
 */
@Serializable
@SerialName("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.MenuSheetState.Visible")
data class Visible(val id: ConversationId) : MenuSheetState
