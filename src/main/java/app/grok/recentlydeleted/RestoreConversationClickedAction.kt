/*
 * Action for a restore click on the item identified by id.
 */
package app.grok.recentlydeleted

import model.ItemId

public data class RestoreConversationClickedAction(
  val id: ItemId,
) : RecentlyDeletedAction {
  public override fun toString(): String = "RestoreConversationClicked(id=$id)"
}
