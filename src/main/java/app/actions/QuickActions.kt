package app.actions

import androidx.compose.runtime.Composable
import app.ui2.ActionChip

enum class QuickActionType { VIDEO_GEN, CAMERA, VOICE, FILE, IMAGE_EDIT, CUSTOMIZE }

/** An action offered under the prompt: its [type], [title] and the [subtitle] some show. */
data class QuickAction(val type: QuickActionType, val title: String, val subtitle: String? = null)

/** The action as a chip that hands it to [onActionClick]. */
@Composable
fun QuickActionItem(action: QuickAction, onActionClick: (QuickAction) -> Unit) {
    ActionChip(action.title, null, isSelected = false, isHighlighted = false, onClick = { onActionClick(action) })
}
