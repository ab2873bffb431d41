// Stand-in for Compose foundation's interactions under invented names: typealiases of the real ones.
package interaction

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction

typealias LayoutEvent = Interaction
typealias PressEvent = PressInteraction.Press
typealias ReleaseEvent = PressInteraction.Release
typealias CancelEvent = PressInteraction.Cancel
typealias HoverEnterEvent = HoverInteraction.Enter
typealias HoverExitEvent = HoverInteraction.Exit
typealias FocusEvent = FocusInteraction.Focus
typealias UnfocusEvent = FocusInteraction.Unfocus
