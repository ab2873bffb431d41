// Stand-in for Compose's Path under its obfuscated name: the real path; l = translate by a packed float offset.
package D3

import androidx.compose.ui.geometry.Offset

class k_2(@JvmField val real: androidx.compose.ui.graphics.Path = androidx.compose.ui.graphics.Path()) {
    fun l(offset: Long) = real.translate(Offset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())))
}
