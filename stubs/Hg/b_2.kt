// Stand-in for okio's buffer() under an obfuscated name: c buffers a source.
package Hg

import okio.BufferedSource
import okio.Source
import okio.buffer

object b_2 {
    @JvmStatic
    fun c(source: Source): BufferedSource = source.buffer()
}
