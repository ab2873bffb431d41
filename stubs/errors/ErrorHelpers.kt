// Stand-in for Compose's precondition helper under an invented name.
package errors

object ErrorHelpers {
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)
}
