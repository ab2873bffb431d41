// Stand-in for Compose's error helper under an obfuscated name: c gives an IllegalStateException to throw.
package app.chat3

object P0_2 {
    @JvmStatic
    fun c(message: String): IllegalStateException = IllegalStateException(message)
}
