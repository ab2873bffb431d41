// Stand-in for Compose's DrawModifierNode under its obfuscated name: drawing comes to h0 with the real content draw
// scope, a measure-result change to y0, density and layout-direction changes to c0 and e.
package W3

import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.node.DrawModifierNode

interface q_2 : DrawModifierNode {
    fun h0(scope: ContentDrawScope)

    fun y0() {}

    fun c0() {}

    fun e() {}

    override fun ContentDrawScope.draw() = h0(this)

    override fun onMeasureResultChanged() = y0()

    override fun onDensityChange() = c0()

    override fun onLayoutDirectionChange() = e()
}
