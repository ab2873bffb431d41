// Stand-in for Compose's stringResource under an invented name.
package strings

import androidx.compose.runtime.Composer

object Strings {
    fun stringResource(composer: Composer, id: Int): String = StringResources.get(composer, id)
}
