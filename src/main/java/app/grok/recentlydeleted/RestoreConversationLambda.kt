/*
 * Builds and sends the "restore_soft_deleted_conversation" request for one conversation, using the
 * repository's client, request context and analytics, and returns the call's ApiResult as is.
 */
package app.grok.recentlydeleted

import api.executeApiCall
import conversation.ConversationId
import result.ApiResult
import store.RestoreConversationRequest

/**
 * Restores the conversation with [conversationId] through the
 * "restore_soft_deleted_conversation" API call.
 */
class RestoreConversationLambda(
  private val viewModel: RecentlyDeletedViewModel,
  private val conversationId: ConversationId,
) {
  suspend operator fun invoke(): ApiResult<Unit> {
    val repository = viewModel.repository
    // A client is obtained on every invocation rather than kept in a field.
    val client = repository.clientProvider.client()
    return executeApiCall(
      client,
      repository.requestContext,
      repository.analytics,
      "restore_soft_deleted_conversation",
      RestoreConversationRequest(conversationId, repository, null),
    )
  }
}
