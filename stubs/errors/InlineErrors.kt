// Stand-in for kotlin's require failure under an invented name.
package errors

object InlineErrors {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
