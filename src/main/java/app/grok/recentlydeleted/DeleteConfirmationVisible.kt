/*
 * Serializable visible state of the delete confirmation dialog, holding the item id.
 */
package app.grok.recentlydeleted

import model.ItemId

@kotlinx.serialization.Serializable
public data class DeleteConfirmationVisible(
  public val id: ItemId,
) : DeleteConfirmationDialogState {
  public override fun toString(): String = "Visible(id=$id)"
}
