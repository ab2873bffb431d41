package effects

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer

/** The app's scroll modifiers. */
object Modifiers {
    /** Fades the content out as the top app bar's [scrollBehavior] collapses. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun scrollFade(modifier: Modifier, scrollBehavior: scrolling.ScrollBehavior, p2: Any?, composer: Composer, changed: Int): Modifier =
        modifier.graphicsLayer { alpha = 1f - scrollBehavior.state.collapsedFraction }
}
