// Other name of Compose's stringResource stand-in (strings/StringResources.kt).
package resources

import androidx.compose.runtime.Composer

object Strings {
    @JvmStatic
    fun stringResource(composer: Composer, id: Int): String = strings.StringResources.get(composer, id)
}
