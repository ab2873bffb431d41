// Stand-in for the Compose runtime's Composer companion under an obfuscated name: b is Composer.Empty.
package k3

import androidx.compose.runtime.Composer

object n_2 {
    @JvmField
    val b: Any = Composer.Empty
}
