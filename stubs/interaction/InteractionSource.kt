// Stand-ins for Compose foundation's MutableInteractionSource under invented names (Java callers name the interface).
package interaction

import androidx.compose.foundation.interaction.MutableInteractionSource

interface InteractionSource : MutableInteractionSource

class InteractionTracker : InteractionSource, MutableInteractionSource by MutableInteractionSource()
