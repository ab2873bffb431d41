// Stand-in for Compose's argument checks under an obfuscated name: a throws IllegalArgumentException.
package n4

object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
