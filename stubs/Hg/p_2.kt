// Stand-in for okio's ByteString under an obfuscated name: y0 is its EMPTY.
package Hg

import okio.ByteString

object p_2 {
    @JvmField
    val y0: ByteString = ByteString.EMPTY
}
