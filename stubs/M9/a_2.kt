// Stand-in for Guava's Preconditions under an obfuscated name: j is checkArgument.
package M9

object a_2 {
    @JvmStatic
    fun j(message: String, condition: Boolean) = require(condition) { message }
}
