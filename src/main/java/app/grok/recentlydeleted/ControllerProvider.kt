/*
 * Builds a RecentlyDeletedViewModel from a repository provider and a coroutine context provider,
 * taking a fresh value from each on every get call.
 */
package app.grok.recentlydeleted

import javax.inject.Provider
import kotlin.coroutines.CoroutineContext
import store.RecentlyDeletedRepository

class ControllerProvider(
  private val provider: Provider<RecentlyDeletedRepository>,
  private val coroutineContext: Provider<CoroutineContext>,
) : Provider<RecentlyDeletedViewModel> {
  override fun get(): RecentlyDeletedViewModel = newInstance(provider.get(), coroutineContext.get())

  companion object {
    // get goes through here, so both paths construct the view model the same way.
    fun newInstance(repository: RecentlyDeletedRepository, coroutineContext: CoroutineContext): RecentlyDeletedViewModel =
      RecentlyDeletedViewModel(repository, coroutineContext)
  }
}
