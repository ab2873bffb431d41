// Stand-in for Compose's precondition helpers under an invented name: illegalState throws IllegalStateException.
package errors

object Preconditions {
    @JvmStatic
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
