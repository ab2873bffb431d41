/*
 * Serializable data variant of RecentlyDeletedState that holds the loaded items, a nullable cursor
 * and whether more items can be fetched.
 */
package app.grok.recentlydeleted

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.x.grok.history.settings.recentlydeleted.RecentlyDeletedState.Data")
data class RecentlyDeletedData(
  val items: List<RecentlyDeletedItem>,
  val cursor: String?,
  val canLoadMore: Boolean = false,
) : RecentlyDeletedState {

  /**
   * Copies with the new list and keeps cursor and canLoadMore.
   */
  fun withItems(items: ArrayList<RecentlyDeletedItem>): RecentlyDeletedData {
    return copy(items = items)
  }

  override fun toString(): String = "Data(items=$items, cursor=$cursor, canLoadMore=$canLoadMore)"
}
