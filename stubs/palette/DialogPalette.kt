// Stand-in for material3's dialog and sheet colours under an invented name.
package palette

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import composable.composeValue

object DialogPalette {
    @JvmStatic
    fun containerColor(composer: Composer): Long = composeValue(composer) { MaterialTheme.colorScheme.surfaceContainerLow }.value.toLong()
}
