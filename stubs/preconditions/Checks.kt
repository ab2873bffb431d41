// Stand-in for Guava's Preconditions.checkArgument under an invented name.
package preconditions

object Checks {
    @JvmStatic
    fun checkArgument(condition: Boolean) = require(condition)
}
