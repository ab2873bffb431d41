// Stand-ins under an invented name: Compose foundation's Canvas, and the app theme's pick of a colour by theme mode.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package ui

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.DrawScope
import composable.compose
import theme.CodeMode
import theme.ThemeDetector
import theme.ThemeKit

object UiKit {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun drawCanvas(changed: Int, composer: Composer, modifier: Modifier, onDraw: Function1<*, *>) = compose(composer) {
        Canvas(modifier, onDraw as DrawScope.() -> Unit)
    }

    /** [standard] in the standard theme mode, [lightsOut] in lights out; the mode is the screen's, else the system's. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun chipColors(standard: Long, lightsOut: Long, third: Long, composer: Composer): Long =
        when (composer.consume(ThemeDetector.LocalCodeMode) ?: ThemeKit.systemMode(composer)) {
            CodeMode.STANDARD -> standard
            CodeMode.LIGHTS_OUT -> lightsOut
        }
}
