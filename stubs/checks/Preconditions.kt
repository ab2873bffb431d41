// Stand-in for kotlin's require failure under an invented name.
package checks

object Preconditions {
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
