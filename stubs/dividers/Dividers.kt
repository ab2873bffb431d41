// Stand-in for material3's HorizontalDivider under an invented name.
package dividers

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import composable.compose

object Dividers {
    fun divider(composer: Composer, changed: Int) = compose(composer) { HorizontalDivider() }
}
