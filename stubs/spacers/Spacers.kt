// Stand-in for the design system's spacers under an invented name: fixed gaps between stacked or side-by-side content.
package spacers

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composable.compose

@Suppress("UNUSED_PARAMETER")
object Spacers {
    @JvmStatic fun verticalTiny(composer: Composer, changed: Int) = compose(composer) { Spacer(Modifier.height(4.dp)) }
    @JvmStatic fun verticalSmall(composer: Composer, changed: Int) = compose(composer) { Spacer(Modifier.height(8.dp)) }
    @JvmStatic fun horizontalSmall(composer: Composer, changed: Int) = compose(composer) { Spacer(Modifier.width(8.dp)) }
    @JvmStatic fun horizontalMedium(composer: Composer, changed: Int) = compose(composer) { Spacer(Modifier.width(12.dp)) }
}
