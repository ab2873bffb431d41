// Stand-in for the color scheme's composition local under an obfuscated name (null when none is provided).
package Jc

import androidx.compose.runtime.staticCompositionLocalOf

object D_2 {
    @JvmField val a = staticCompositionLocalOf<C?> { null }
}
