/*
 * Re-runs the animated background composable with the source, modifier, alpha, tint filter and
 * change flags it was built with, taking the composer as its first argument.
 */
package image

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.livedata.ComposeUtils
import graphics.TintFilter

/** Recomposes an animated background. */
class AnimatedBackgroundRestart(
    val src: ImageSource, val modifier: Modifier, val alpha: Float, val colorFilter: TintFilter?, val changed: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The lowest bit of the stored change flags is always set on this call.
        ComposeUtils.AnimatedBackground(src, modifier, alpha, colorFilter, composer as Composer, changed or 1)
        return Unit
    }
}
