// Stand-in for Moshi's JsonAdapter, the base of the generated *JsonAdapter classes, under its
// obfuscated names (Java callers name LatexUtils, so it is the class). Those adapters keep only
// their toString here, so the base offers no conversion.
// The same obfuscated class holds the LaTeX block (drawn by jlatexmath), a bitmap-config check and the LaTeX
// renderer's overlay sizing.
package app.chat.ui2

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toComposeImageBitmap
import app.compose.endRestart
import composable.compose
import org.scilab.forge.jlatexmath.TeXConstants
import org.scilab.forge.jlatexmath.TeXFormula

open class LatexUtils {
    companion object {
        /** The display formula [latex] (its \[ \] delimiters dropped), drawn black on white. */
        @Composable
        @JvmStatic
        fun LatexBlock(latex: String, modifier: Modifier) {
            val image = remember(latex) {
                val formula = latex.trim().removePrefix("\\[").removeSuffix("\\]")
                TeXFormula(formula).createBufferedImage(TeXConstants.STYLE_DISPLAY, 20f, java.awt.Color.BLACK, java.awt.Color.WHITE)
            }
            Image((image as java.awt.image.BufferedImage).toComposeImageBitmap(), latex, modifier)
        }

        /** The inline formula [latex] at text size, drawn black on white; recomposed by app.chat.ScreenLambda kind 6. */
        @JvmStatic
        fun LatexIcon(latex: String, modifier: Modifier, composer: Composer, changed: Int) {
            val restart = composer.startRestartGroup(-1545380102)
            compose(restart) {
                val image = remember(latex) {
                    TeXFormula(latex).createBufferedImage(TeXConstants.STYLE_TEXT, 14f, java.awt.Color.BLACK, java.awt.Color.WHITE)
                }
                Image((image as java.awt.image.BufferedImage).toComposeImageBitmap(), latex, modifier)
            }
            endRestart(restart, app.chat.ScreenLambda(latex, modifier, changed, 6))
        }

        @JvmStatic
        fun isHardwareConfig(config: Bitmap.Config) = config == Bitmap.Config.HARDWARE

        /** Sizes the LaTeX overlay [properties] to [height] (relative to the base), at [offset], from [sourceId]. */
        @JvmStatic
        fun overlayContent(properties: latex.WatermarkProperties, height: Float, offset: Long, sourceId: Int, mask: Int) {
            properties.height = height
            properties.offset = offset
            properties.sourceId = sourceId
        }
    }
}

typealias Z_2 = LatexUtils
