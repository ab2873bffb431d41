// Stand-in for the Haze library's effect modifier under an invented name: no blur is rendered here; the area gets
// the background colour with the tint over it.
package backdrop

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import blur.BlurState
import blur.BlurTint

object BackdropModifiers {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun blurEffect(
        modifier: Modifier, state: BlurState, backgroundColor: Long, tint: BlurTint, blurRadius: Float, flag: Boolean,
        noise: Float, progressive: Any?, defaults: Int,
    ): Modifier = modifier.drawBehind {
        drawRect(Color(backgroundColor.toULong()))
        drawRect(Color(tint.color.toULong()))
    }
}
