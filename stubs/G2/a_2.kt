// Stand-in for Compose's precondition helper under an obfuscated name: a throws IllegalArgumentException.
package G2

object a_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalArgumentException(message)
}
