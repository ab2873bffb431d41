/*
 * Action that confirms deleting the item identified by id.
 */
package app.grok.recentlydeleted

import model.ItemId

public data class ConfirmDeleteAction(
  val id: ItemId,
) : RecentlyDeletedAction {
  public override fun toString(): String = "ConfirmDelete(id=$id)"
}
