// Stand-in for Compose foundation's window insets under an obfuscated name: g is the status bar's height in dp, d
// whether the keyboard (the IME inset) shows.
package Lc

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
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

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun d(composer: Composer): Boolean {
        val read: @Composable () -> Boolean = { WindowInsets.ime.getBottom(LocalDensity.current) > 0 }
        return (read as Function2<Composer, Int, Boolean>).invoke(composer, 0)
    }
}
