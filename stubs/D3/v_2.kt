// Stand-in for Compose's Brush under its obfuscated name: the real brush; the companion's d is verticalGradient over color stops
// (offsets with packed colors).
package D3

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

class v_2(@JvmField val real: Brush) {
    companion object {
        fun d(vararg stops: Pair<Float, D_2>): Brush =
            Brush.verticalGradient(*stops.map { it.first to Color(it.second.a.toULong()) }.toTypedArray())
    }
}
