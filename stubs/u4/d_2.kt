// Stand-in for Compose's Density under an obfuscated name: a0 converts pixels to dp.
package u4

import androidx.compose.ui.unit.Density

class d_2(private val density: Density) {
    fun a0(pixels: Int): Float = pixels / density.density
}
