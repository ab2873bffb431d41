// Stand-in for Compose's per-thread Paint for typeface variations under an obfuscated name: a holds it.
package l4

import android.graphics.Paint

object Q_2 {
    @JvmField
    val a = ThreadLocal<Paint>()
}
