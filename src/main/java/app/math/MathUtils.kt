/*
 * Draws content in a box sized by the modifier, filled with the colour scheme's surface colour and
 * themed with that scheme. The drawing runs inside a restart group that recomposition can rerun
 * with the same arguments.
 */
package app.math

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.ComposableDispatcher
import app.compose.DrawContent
import app.compose.endRestart
import app.lambda.ComposableLambda
import composable.compose

object MathUtils {
    /** [content] in the box [modifier] sizes, on the [colors]' surface and themed with them. */
    @JvmStatic
    fun SizedContent(modifier: Modifier, colors: ColorScheme, content: ComposableLambda, composer: Composer, changed: Int) {
        // The fixed key marks this group in the composer's slot table.
        val restart = composer.startRestartGroup(-1894030129)
        compose(restart) {
            // MaterialTheme passes the colours on to everything inside, and the box paints the
            // scheme's surface colour behind the content.
            MaterialTheme(colorScheme = colors) { Box(modifier.background(colors.surface)) { DrawContent(content) } }
        }
        // The modifier, colours, content and changed flags are handed over so the group can be
        // redrawn with them.
        endRestart(restart, ComposableDispatcher(modifier, colors, content, changed))
    }
}
