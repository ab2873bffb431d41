// Stand-in for Compose's Density under an obfuscated name: a0 converts pixels to dp, q0 dp to pixels.
package u4

import androidx.compose.ui.unit.Density

class d_2(private val density: Density) {
    fun a0(pixels: Int): Float = pixels / density.density

    fun q0(dp: Int): Float = dp * density.density
}
