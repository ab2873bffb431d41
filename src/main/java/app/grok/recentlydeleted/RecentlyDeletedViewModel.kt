/*
 * Holds the recently deleted list as a StateFlow that starts out loading, is filled from the
 * repository's update flow, grows page by page through loadMore and shrinks as conversations are
 * hidden. All work runs in a scope built from the given context, which dispose cancels. Changes go
 * through state.update so each writer works on the latest list. The loading flag is shared with
 * LoadRecentlyDeletedLambda, which clears it when a page finishes.
 */
package app.grok.recentlydeleted

import conversation.ConversationId
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lifecycle.Disposable
import result.ApiResult
import result.Failure
import result.Success
import store.RecentlyDeletedRepository

class RecentlyDeletedViewModel(
  val repository: RecentlyDeletedRepository,
  context: CoroutineContext,
) : Disposable {
  private val scope = CoroutineScope(context)
  internal val state = MutableStateFlow<RecentlyDeletedState>(RecentlyDeletedLoadingState)
  val uiState: StateFlow<RecentlyDeletedState> = state.asStateFlow()
  internal var loading = false

  init {
    scope.launch {
      state.value = RecentlyDeletedLoadingState

      // Start a load in the repository scope and collect the recently deleted updates.
      val updates = repository.recentlyDeletedFlow
      // The refresh runs in the repository's scope, so cancelling this view model's scope does not
      // stop it.
      repository.scope.launch { repository.refresh() }
      // collectLatest cancels the handler for an older value when a newer one arrives.
      updates.collectLatest(RecentlyDeletedCollector(this@RecentlyDeletedViewModel))
    }
  }

  /** Loads the page after the loaded list, unless a page is loading or none is left. */
  fun loadMore() {
    val loaded = state.value
    if (loading || loaded !is RecentlyDeletedData || !loaded.canLoadMore) return
    // Set before launching, so a second call that comes in before the coroutine starts returns
    // early.
    loading = true
    scope.launch { LoadRecentlyDeletedLambda(this@RecentlyDeletedViewModel, loaded)() }
  }

  override fun dispose() {
    scope.cancel()
  }

  /**
   * Marks the conversation as loading and runs [deleteAction]. On success the conversation
   * is removed from the list, on failure its loading mark is cleared again.
   */
  fun hideConversation(conversationId: ConversationId, deleteAction: suspend () -> ApiResult<Unit>) {
    if (state.value !is RecentlyDeletedData) return
    // Example: with items A, B and C, hiding B marks only B as loading.
    state.update { currentState ->
      when (currentState) {
        // Only a loaded list can be changed
        is RecentlyDeletedLoadingState, is RecentlyDeletedErrorState -> currentState
        is RecentlyDeletedData -> {
          val updatedItems =
            currentState.items.map { item ->
              if (item.historyItem.id == conversationId) {
                item.copy(isLoading = true)
              } else {
                item
              }
            }

          currentState.copy(items = updatedItems)
        }
      }
    }

    scope.launch {
      val response = deleteAction()

      // The state is read again here because pages may have been appended while the action ran. On
      // success B is dropped, leaving A and C. On failure B's loading mark is cleared.
      state.update { currentState ->
        when (currentState) {
          is RecentlyDeletedLoadingState,
          is RecentlyDeletedErrorState -> currentState

          is RecentlyDeletedData -> {
            when (response) {
              is Success ->
                currentState.copy(
                  items = currentState.items.filter { it.historyItem.id != conversationId }
                )
              is Failure ->
                currentState.copy(
                  items = currentState.items.map { item ->
                    if (item.historyItem.id == conversationId) {
                      item.copy(isLoading = false)
                    } else {
                      item
                    }
                  }
                )
            }
          }
        }
      }
    }
  }
}
