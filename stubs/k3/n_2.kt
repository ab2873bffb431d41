// Stand-in for the Compose runtime's Composer companion under an obfuscated name: b = Composer.Empty.
package k3

object n_2 {
    @JvmField val b: Any = androidx.compose.runtime.Composer.Empty
}
