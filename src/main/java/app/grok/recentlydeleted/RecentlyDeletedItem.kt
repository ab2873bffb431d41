/*
 * Serializable wrapper that pairs a HistoryItem with a loading flag, under a fixed serial name so
 * saved state does not depend on the Kotlin class name.
 */
package app.grok.recentlydeleted

import history.HistoryItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.x.grok.history.settings.recentlydeleted.RecentlyDeletedState.Item")
data class RecentlyDeletedItem(
  val historyItem: HistoryItem,
  val isLoading: Boolean = false,
) {

  fun withLoading(isLoading: Boolean): RecentlyDeletedItem {
    return RecentlyDeletedItem(historyItem, isLoading)
  }

  override fun toString(): String = "Item(historyItem=$historyItem, isLoading=$isLoading)"
}
