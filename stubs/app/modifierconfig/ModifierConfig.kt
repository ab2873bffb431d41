// Stand-in for Compose foundation's InteractionSource under an invented name.
package app.modifierconfig

typealias ModifierConfig = androidx.compose.foundation.interaction.InteractionSource
