// Stand-in for kotlin's result helpers under an obfuscated name: w throws the failure that a resumed result holds.
package Ba

object b_2 {
    @JvmStatic
    fun w(result: Any?) {
        if (result is Result<*>) result.getOrThrow()
    }
}
