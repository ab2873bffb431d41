/*
 * Maps each repository fetch result into the view model's screen state.
 */
package app.grok.recentlydeleted

import result.ApiResult
import result.Failure
import result.Success
import store.RecentlyDeletedPage

/** Turns each first page that the repository fetches into the view model's state. */
class RecentlyDeletedCollector(
  private val viewModel: RecentlyDeletedViewModel,
) : suspend (ApiResult<RecentlyDeletedPage>?) -> Unit {
  override suspend fun invoke(update: ApiResult<RecentlyDeletedPage>?) {
    // Each update replaces the whole state, so a failure drops any items shown before. hasMore is
    // true exactly when the page has a next cursor, so a null cursor means no further page.
    viewModel.state.value = when (update) {
      null -> RecentlyDeletedLoadingState
      is Failure -> RecentlyDeletedErrorState
      is Success -> RecentlyDeletedData(
        update.value.conversations.map { RecentlyDeletedItem(it) },
        update.value.nextCursor,
        update.value.nextCursor != null,
      )
    }
  }
}
