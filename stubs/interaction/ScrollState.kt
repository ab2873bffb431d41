// Stand-in for Compose foundation's MutableInteractionSource under another invented name: the interactions of a
// scrolling container (Java callers name the interface).
package interaction

import androidx.compose.foundation.interaction.MutableInteractionSource

interface ScrollState : MutableInteractionSource
