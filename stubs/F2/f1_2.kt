// Stand-in for Compose foundation's window insets holder under an obfuscated name: e(composer) gives the current
// insets, whose e() are the keyboard's (d: its bottom, in pixels); m pads a modifier below the status bar.
package F2

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity

class f1_2(private val ime: Sides) {
    /** The sides of an inset, in pixels: a, b, c and d are left, top, right and bottom. */
    class Sides(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)

    fun e(): Sides = ime

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun e(composer: Composer): f1_2 {
            val read: @Composable () -> f1_2 = {
                val density = LocalDensity.current
                val ime = WindowInsets.ime
                f1_2(Sides(0, ime.getTop(density), 0, ime.getBottom(density)))
            }
            return (read as Function2<Composer, Int, f1_2>).invoke(composer, 0)
        }

        @JvmStatic
        fun m(modifier: Modifier): Modifier = modifier.statusBarsPadding()
    }
}
