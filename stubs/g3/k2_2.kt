// Stand-in for a text field's indicator node under an obfuscated name: T0 = its colour's animation, whose d() is the
// current colour (a boxed D3.D_2), or null before it starts.
package g3

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color

class k2_2(@JvmField var T0: ColorAnimation? = null) {
    class ColorAnimation(private val color: State<Color>) {
        fun d(): Any = D3.D_2(color.value.value.toLong())
    }
}
