// Stand-in for material's enabled-state composition local under an obfuscated name.
package g3

import androidx.compose.runtime.compositionLocalOf

object u0_2 {
    @JvmField val a = compositionLocalOf<Any?> { null }
}
