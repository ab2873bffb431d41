// Stand-in for Compose foundation's status bar inset under an obfuscated name: g is its height in dp.
package Lc

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalDensity

object e_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun g(composer: Composer): Float {
        val read: @Composable () -> Float = {
            val density = LocalDensity.current
            WindowInsets.statusBars.getTop(density) / density.density
        }
        return (read as Function2<Composer, Int, Float>).invoke(composer, 0)
    }
}
