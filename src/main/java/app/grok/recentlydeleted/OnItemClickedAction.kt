/*
 * Action carrying the clicked item's id; toString omits the Action suffix.
 */
package app.grok.recentlydeleted

import model.ItemId

public data class OnItemClickedAction(
  val id: ItemId,
) : RecentlyDeletedAction {
  public override fun toString(): String = "OnItemClicked(id=$id)"
}
