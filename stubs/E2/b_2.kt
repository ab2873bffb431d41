// Stand-in for Compose's precondition helpers under an obfuscated name: a, c and d throw IllegalStateException.
package E2

object b_2 {
    @JvmStatic
    fun a(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun c(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun d(message: String): Nothing = throw IllegalStateException(message)
}
