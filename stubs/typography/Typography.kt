// Stand-ins for the design system's typography locals under invented names: the typography in force (none unless a
// screen provides one), the factory that makes one from a font scheme, and the font scheme in force.
package typography

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import composable.composeValue

class FontScheme(val family: FontFamily)

class Typography(val label: TextStyle)

/** Makes the typography of a font scheme: material3's styles in its family. */
open class TypographyFactory {
    open fun create(scheme: FontScheme, composer: Composer): Typography =
        Typography(composeValue(composer) { MaterialTheme.typography.labelLarge }.copy(fontFamily = scheme.family))
}

object TypographyLocals {
    @JvmField val localTypography = staticCompositionLocalOf<Typography?> { null }
    @JvmField val localTypographyFactory = staticCompositionLocalOf { TypographyFactory() }
}

object FontLocals {
    @JvmField val localFontScheme = staticCompositionLocalOf<FontScheme?> { null }
}
