package store

import api.executeApiCall
import conversation.ConversationId
import conversationapi.ConversationServer
import grok.analytics.Analytics
import history.HistoryItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import result.ApiResult
import result.Failure
import result.Success

/** Hands out the conversation API's client. */
fun interface ClientProvider {
  fun client(): ConversationServer
}

/** One page of soft-deleted conversations; [nextCursor] is null on the last page. */
class RecentlyDeletedPage(val conversations: List<HistoryItem>, val nextCursor: String?)

/** The user's soft-deleted conversations, fetched page by page from the conversation API. */
class RecentlyDeletedRepository(
  val clientProvider: ClientProvider,
  val requestContext: CoroutineContext,
  val analytics: Analytics,
  val scope: CoroutineScope,
) {
  private val firstPage = MutableStateFlow<ApiResult<RecentlyDeletedPage>?>(null)

  /** The first page as last fetched; null until a fetch ends. */
  val recentlyDeletedFlow: StateFlow<ApiResult<RecentlyDeletedPage>?> = firstPage

  suspend fun refresh() {
    firstPage.value = fetchPage(null)
  }

  suspend fun fetchPage(cursor: String?): ApiResult<RecentlyDeletedPage> {
    val result = executeApiCall(clientProvider.client(), requestContext, analytics, "list_conversations") {
      it.listConversations(softDeleted = true, pageSize = PAGE_SIZE, cursor = cursor)
    }
    return when (result) {
      is Failure -> result
      is Success -> Success(
        RecentlyDeletedPage(
          result.value.conversations.map { HistoryItem(ConversationId(it.conversationId), it.title) },
          result.value.nextCursor,
        ),
      )
    }
  }

  companion object {
    const val PAGE_SIZE = 20
  }
}

/**
 * The body of "restore_soft_deleted_conversation": brings the conversation back among the live ones.
 * Built as the repository's call bodies are, with the repository and no continuation yet.
 */
class RestoreConversationRequest(
  private val conversationId: ConversationId,
  repository: RecentlyDeletedRepository,
  completion: Continuation<Unit>?,
) : suspend (ConversationServer) -> Unit {
  override suspend fun invoke(client: ConversationServer) = client.restoreSoftDeletedConversation(conversationId.value)
}

/** The body of "delete_conversation": deletes the conversation for good. */
class DeleteConversationRequest(
  private val conversationId: ConversationId,
  repository: RecentlyDeletedRepository,
  completion: Continuation<Unit>?,
) : suspend (ConversationServer) -> Unit {
  override suspend fun invoke(client: ConversationServer) = client.deleteConversation(conversationId.value)
}
