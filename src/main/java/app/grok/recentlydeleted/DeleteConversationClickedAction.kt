/*
 * Action for a delete click on the item identified by id.
 */
package app.grok.recentlydeleted

import model.ItemId

public data class DeleteConversationClickedAction(
  val id: ItemId,
) : RecentlyDeletedAction {
  public override fun toString(): String = "DeleteConversationClicked(id=$id)"
}
