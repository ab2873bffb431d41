// Stand-in for Kotlin's checkNotNull failure and Guava-style argument checks under an invented name: fail throws
// IllegalStateException.
package checks

object Checks {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun checkArgument(condition: Boolean) = require(condition)
}
