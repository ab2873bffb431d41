// Stand-in for material3's Card under an invented name; styles.SurfaceColors is its CardColors.
package cards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composable.compose
import composable.contentOf
import styles.SurfaceColors

object PanelCards {
    /** A card of [shape] in [colors] holding [content] (a ColumnScope content lambda). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun card(
        modifier: Modifier, shape: graphics.Personality, colors: SurfaceColors, elevation: Any?, border: Any?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        Card(modifier, shape, colors) { contentOf<@androidx.compose.runtime.Composable ColumnScope.() -> Unit>(content)(this) }
    }
}
