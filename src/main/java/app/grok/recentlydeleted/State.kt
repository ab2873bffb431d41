/*
 * Combines the recently deleted list state with the menu sheet and delete confirmation dialog
 * states into one serializable value.
 */
package app.grok.recentlydeleted

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The defaults give a loading list with both the sheet and the dialog in their hidden states.
 */
@Serializable
@SerialName("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.State")
data class State(
  val recentlyDeletedState: RecentlyDeletedState = RecentlyDeletedLoadingState,
  val menuSheetState: MenuSheetState = MenuSheetHiddenState,
  val deleteConfirmationDialogState: DeleteConfirmationDialogState = DeleteConfirmationHiddenState,
)
