// Stand-in for a theme colour accessor under an obfuscated name: b = the colour of a sheet's container, packed.
package Y0

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import composable.compose

object e_2 {
    @JvmStatic
    fun b(composer: Composer): Long {
        var color = 0L
        compose(composer) { color = MaterialTheme.colorScheme.surfaceContainerLow.value.toLong() }
        return color
    }
}
