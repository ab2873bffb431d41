// Stand-in for a theme colour accessor under an obfuscated name: a = the colour behind a prompt bar's effect (the
// color scheme's high surface container), packed.
package Jc

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import composable.compose

object i_2 {
    @JvmStatic
    fun a(composer: Composer): Long {
        var color = 0L
        compose(composer) { color = MaterialTheme.colorScheme.surfaceContainerHigh.value.toLong() }
        return color
    }
}
