// Stand-in for material3's ProvideContentColorTextStyle under an invented name.
package styles

import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import composable.compose
import composable.content

object ContentStyles {
    fun provide(color: Color, style: TextStyle, block: Any, composer: Composer, changed: Int) = compose(composer) {
        CompositionLocalProvider(LocalContentColor provides color) { ProvideTextStyle(style, content(block)) }
    }
}
