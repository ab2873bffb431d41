// Stand-in for Compose's error helpers under an obfuscated name: c gives an IllegalStateException to throw; b closes
// the replace group [key] opened for a when's missing branch and gives the NoWhenBranchMatchedException to throw.
package app.chat3

object P0_2 {
    @JvmStatic
    fun c(message: String): IllegalStateException = IllegalStateException(message)

    @JvmStatic
    fun b(key: Int, composer: androidx.compose.runtime.Composer, isNode: Boolean): Throwable {
        composer.startReplaceGroup(key)
        composer.endReplaceGroup()
        return NoWhenBranchMatchedException()
    }
}
