/*
 * Draws a chat bubble: a rounded secondaryContainer box with 12dp padding around the given
 * content.
 */
package bubble

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composable.compose
import composable.content

/** A message bubble around its content; bit 0 of [defaults] leaves the modifier empty. */
object Bubbles {
    /**
     * When defaults has bit 0 set, the passed modifier is ignored. For example, defaults 1 with a
     * modifier still uses a plain Modifier.
     */
    @JvmStatic
    fun bubbleContent(modifier: Modifier?, content: Any, composer: Composer, changed: Int, defaults: Int) = compose(composer) {
        // Background is applied before padding, so the colour fills the whole 16dp-rounded shape.
        Box(
            (if (defaults and 1 != 0) Modifier else modifier ?: Modifier)
                .background(MaterialTheme.colorScheme.secondaryContainer, RoundedCornerShape(16.dp)).padding(12.dp),
        ) { content(content)() }
    }
}
