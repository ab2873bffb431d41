// Stand-in for Guava-style argument checks under an invented name.
package checks

object Checks {
    @JvmStatic
    fun checkArgument(condition: Boolean) = require(condition)
}
