// Stand-in for the Compose runtime's Composer.Empty under an obfuscated name, and a0_2, the type it is declared as.
package k3

import androidx.compose.runtime.Composer

object n_2 {
    @JvmField
    val b: Any = androidx.compose.runtime.Composer.Empty
}

typealias a0_2 = Any
