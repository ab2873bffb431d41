// Stand-in for Kotlin's checkNotNull failure under an invented name: fail throws IllegalStateException.
package checks

object Checks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
