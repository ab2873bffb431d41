// Stand-in for Compose foundation's remember { MutableInteractionSource() } under an invented name: a new interaction
// source, remembered in the current slot.
package remembering

import androidx.compose.runtime.Composer
import interaction.InteractionTracker

object RememberHelpers {
    @JvmStatic
    fun createRemembered(composer: Composer): InteractionTracker = InteractionTracker().also(composer::updateRememberedValue)
}
