// Stand-in for Compose foundation's modifier helpers under an invented name: clipping to the bounds (before a size
// animation) and clipping a scrollable container along its direction.
package app.permission

import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import effects.ScrollDirection

object ModifierUtils {
    @JvmStatic
    fun wrapModifier(modifier: Modifier): Modifier = modifier.clipToBounds()

    @JvmStatic
    fun applyScrollFill(modifier: Modifier, direction: ScrollDirection): Modifier = modifier.clipScrollableContainer(direction.orientation)
}
