// Stand-ins for Compose foundation's layout pieces under invented names: the row and column scopes of an app bar and a
// sheet, PaddingValues, the modifier that consumes the insets of a padding (Orientation), a background Box, and
// BoxWithConstraints over an alignment and composable content.
package app.layout

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.runtime.Composer
import app.compose.DrawContent
import androidx.compose.ui.Modifier
import composable.compose

typealias AppBarScope = androidx.compose.foundation.layout.RowScope

typealias SheetScope = androidx.compose.foundation.layout.ColumnScope

typealias PaddingValues = androidx.compose.foundation.layout.PaddingValues

class Orientation(padding: PaddingValues) : Modifier by Modifier.consumeWindowInsets(padding)

object BackgroundLayer {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun layer(modifier: Modifier, composer: Composer, changed: Int) = layout.BoxLayout.box(modifier, composer, changed)
}

object ScaffoldLayout {
    /** BoxWithConstraints(modifier, alignment, propagateMinConstraints, content); bit 0 of [defaults] leaves the modifier out */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun box(modifier: Modifier?, alignment: alignment.AlignmentProvider, propagateMinConstraints: Boolean, content: Any?, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) {
            BoxWithConstraints(modifier ?: Modifier, alignment, propagateMinConstraints) {
                DrawContent(content!!, this)
            }
        }
}
