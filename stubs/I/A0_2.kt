// Stand-in for a merged draw lambda under an obfuscated name: kind 0 fills the scope with the brush.
package I

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope

@Suppress("UNUSED_PARAMETER")
class A0_2(private val brush: Brush, kind: Int) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = scope.drawRect(brush)
}
