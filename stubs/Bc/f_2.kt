// Stand-in for Essenty's lifecycle-registry helpers under an obfuscated name: t = destroy; and for Compose's
// IntSize.toSize: J gives a packed int size (width high, height low 32 bits) as a packed float size.
package Bc

import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy

object f_2 {
    @JvmStatic
    fun t(registry: LifecycleRegistry) = registry.destroy()

    @JvmStatic
    fun J(size: Long): Long =
        ((size shr 32).toInt().toFloat().toRawBits().toLong() shl 32) or (size.toInt().toFloat().toRawBits().toLong() and 0xffffffffL)
}
