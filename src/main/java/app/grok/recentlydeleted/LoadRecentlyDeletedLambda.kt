package app.grok.recentlydeleted

import kotlinx.coroutines.flow.update
import result.Failure
import result.Success

/**
 * Loads the recently deleted conversations after the cursor of [loadedState]
 * and puts them after the items of the current state.
 */
class LoadRecentlyDeletedLambda(
  private val viewModel: RecentlyDeletedViewModel,
  private val loadedState: RecentlyDeletedData,
) {
  /**
   * The flag stays set for the whole fetch and is cleared afterwards, also when the result is a
   * Failure.
   */
  suspend operator fun invoke() {
    viewModel.loading = true
    val result = viewModel.repository.fetchPage(loadedState.cursor)

    // If the state stopped being loaded during the fetch, the fetched page is dropped.
    viewModel.state.update { currentState ->
      if (currentState !is RecentlyDeletedData) return@update currentState

      when (result) {
        is Success -> {
          val page = result.value
          val newItems =
            page.conversations.map { summary -> RecentlyDeletedItem(summary, false) }
          val cursor = page.nextCursor
          // Fetched items go last; more pages are available only while a cursor comes back.
          RecentlyDeletedData(currentState.items + newItems, cursor, cursor != null)
        }
        is Failure -> currentState
      }
    }

    viewModel.loading = false
  }
}
