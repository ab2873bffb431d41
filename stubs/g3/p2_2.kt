// Stand-in for material3's composition locals under an obfuscated name: c = LocalMinimumInteractiveComponentSize.
package g3

import androidx.compose.material3.LocalMinimumInteractiveComponentSize

object p2_2 {
    @JvmField
    val c = k3.v1_2(LocalMinimumInteractiveComponentSize)
}
