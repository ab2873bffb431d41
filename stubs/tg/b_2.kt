// Stand-in for a closeQuietly helper under an obfuscated name: c closes, ignoring an IOException.
package tg

object b_2 {
    @JvmStatic
    fun c(closeable: java.io.Closeable) {
        try {
            closeable.close()
        } catch (_: java.io.IOException) {
        }
    }
}
