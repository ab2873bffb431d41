/*
 * Builds and sends the "delete_conversation" request for one conversation, taking the API client,
 * request context and analytics from the view model's repository and returning the call's
 * ApiResult as is.
 */
package app.grok.recentlydeleted

import api.executeApiCall
import conversation.ConversationId
import result.ApiResult
import store.DeleteConversationRequest

/**
 * Deletes the conversation with [conversationId] through the "delete_conversation" API call.
 */
class DeleteConversationLambda(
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
      "delete_conversation",
      DeleteConversationRequest(conversationId, repository, null),
    )
  }
}
