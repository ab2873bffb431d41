/*
 * Models the recently deleted screen's delete confirmation dialog as a serializable sealed type
 * with explicit serial names.
 */
package app.grok.recentlydeleted

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The confirmation dialog before a conversation is deleted for good. */
@Serializable
@SerialName("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.DeleteConfirmationDialogState")
sealed interface DeleteConfirmationDialogState

/**
 * The explicit serial name fixes this state's saved form, so renaming or moving the class keeps
 * saved state readable.
 */
@Serializable
@SerialName("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.DeleteConfirmationDialogState.Hidden")
data object DeleteConfirmationHiddenState : DeleteConfirmationDialogState
