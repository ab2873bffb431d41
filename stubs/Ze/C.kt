// Stand-in for kotlin's empty list singleton under an obfuscated name.
package Ze

object C {
    @JvmField val x: List<Nothing> = emptyList()
}
