// Stand-in for a gradient colour helper under an invented name: the highlight laid half over the blend of the two
// surface colours, as one colour.
package brushes

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.graphics.lerp

object Gradients {
    @JvmStatic
    fun gradientBrush(highlight: Long, end: Long, start: Long, composer: Composer): Long {
        val surface = lerp(Color(start.toULong()), Color(end.toULong()), 0.5f)
        return Color(highlight.toULong()).copy(alpha = 0.5f).compositeOver(surface).value.toLong()
    }
}
