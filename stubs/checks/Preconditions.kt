// Stand-in for Compose's internal precondition helpers and kotlin's require failure under an invented name.
package checks

object Preconditions {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)
}
