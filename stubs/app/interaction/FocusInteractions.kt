// Stand-ins for Compose foundation's focus interactions under invented names.
package app.interaction

typealias EnterEvent = androidx.compose.foundation.interaction.FocusInteraction.Focus
typealias ExitEvent = androidx.compose.foundation.interaction.FocusInteraction.Unfocus
