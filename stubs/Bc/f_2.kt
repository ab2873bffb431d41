// Stand-in for Essenty's lifecycle-registry helpers under an obfuscated name: t = destroy.
package Bc

import com.arkivanov.essenty.lifecycle.LifecycleRegistry
import com.arkivanov.essenty.lifecycle.destroy

object f_2 {
    @JvmStatic
    fun t(registry: LifecycleRegistry) = registry.destroy()
}
