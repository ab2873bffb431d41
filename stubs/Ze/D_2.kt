// Stand-in for kotlin's empty map singleton under an obfuscated name.
package Ze

object D_2 {
    val x: Map<String, Nothing> = emptyMap()
}
