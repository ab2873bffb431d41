// Stand-in for kotlin's empty set singleton under an obfuscated name.
package Ze

object E_2 {
    @JvmField val x: Set<Nothing> = emptySet()
}
