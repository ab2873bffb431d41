// Stand-in for the Compose runtime's Composer.Empty under an obfuscated name.
package k3

import androidx.compose.runtime.Composer

object n_2 {
    @JvmField
    val b: Any = androidx.compose.runtime.Composer.Empty
}
