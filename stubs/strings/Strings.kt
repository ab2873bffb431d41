// Stand-in for Compose's stringResource under an invented name.
package strings

import androidx.compose.runtime.Composer
import composable.compose

object Strings {
    fun stringResource(composer: Composer, id: Int): String {
        var text = ""
        compose(composer) { text = androidx.compose.ui.res.stringResource(id) }
        return text
    }
}
