// Stand-in for Compose's internal precondition helper under an invented name.
package checks

object Preconditions {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
