// Stand-in for Compose's stringResource under an invented name.
package strings

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import composable.composeValue

object StringResources {
    @JvmStatic
    fun get(composer: Composer, id: Int): String = composeValue(composer) { stringResource(id) }
}
