// Stand-ins for material3 pieces under decompiled names: the content colour local, text-style provision, the box
// scope, the motion scheme's spatial spec and a three-slot spatial layout.
package material

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Constraints
import composable.compose
import composable.content
import motion.MotionKey

typealias BoxContentScope = BoxScope

object ContentLocals {
    @JvmField val local: ProvidableCompositionLocal<Color> = LocalContentColor

    /** Runs [block] with [style] as the text style. */
    @JvmStatic
    fun provide(style: TextStyle, block: Any, composer: Composer, changed: Int) = compose(composer) {
        ProvideTextStyle(style, content(block))
    }
}

class ContentStyles(val body: TextStyle)

object MotionSchemes {
    @JvmStatic
    fun spec(key: MotionKey, composer: Composer): FiniteAnimationSpec<Float> = spring()
}

/** The state of a spatial layout: the animation spec its motion uses. */
class SpatialState(val spec: FiniteAnimationSpec<Float>)

/** Lays out its slots (first, second, then the spatial content) on top of each other, each within the constraints. */
class SpatialMeasurePolicy(val state: SpatialState) : MultiContentMeasurePolicy {
    override fun MeasureScope.measure(measurables: List<List<Measurable>>, constraints: Constraints): MeasureResult {
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val placeables = measurables.flatten().map { it.measure(loose) }
        val width = maxOf(constraints.minWidth, placeables.maxOfOrNull { it.width } ?: 0)
        val height = maxOf(constraints.minHeight, placeables.maxOfOrNull { it.height } ?: 0)
        return layout(width, height) { placeables.forEach { it.place(0, 0) } }
    }
}
