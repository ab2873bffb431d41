// Stand-in for material3's ProvideTextStyle (with colour overrides) and listOf, under a decompiled name; and the design
// system's scroll-to-top button (ScrollButtons).
package widgets

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import composable.compose
import composable.content

object Widgets {
    /** Runs [block] with [style] as the text style, its colour replaced by [color] unless bit 1 of [defaults] is set. */
    @JvmStatic
    fun styled(
        style: TextStyle, color: Long, fontSize: Long, p3: Any?, p4: Any?, p5: Any?, letterSpacing: Long, p7: Any?, p8: Any?,
        lineHeight: Long, block: Any, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = compose(composer) {
        ProvideTextStyle(if (defaults and 2 == 0) style.copy(color = Color(color.toULong())) else style, content(block))
    }

    @JvmStatic
    fun <T> asList(items: Array<T>): List<T> = items.toList()
}

/** The design system's scroll-to-top button: shown while [visible], it calls [onClick]. */
object ScrollButtons {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun button(changed: Int, composer: androidx.compose.runtime.Composer, onClick: () -> Any?, visible: Boolean) =
        composable.compose(composer) {
            if (visible) {
                androidx.compose.material3.SmallFloatingActionButton({ onClick() }) {
                    androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(ai.x.grok.R.string.scroll_to_top))
                }
            }
        }
}
