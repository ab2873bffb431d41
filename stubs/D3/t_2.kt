// Stand-in for Compose's BlurEffect under its obfuscated name: a blur of the given radii (px) with an edge treatment;
// real gives the real render effect.
package D3

import androidx.compose.ui.graphics.BlurEffect
import androidx.compose.ui.graphics.TileMode

class t_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Int) {
    val real get() = BlurEffect(a, b, when (c) { 0 -> TileMode.Clamp; 1 -> TileMode.Repeated; 2 -> TileMode.Mirror; else -> TileMode.Decal })
}
