// Stand-ins for Compose animation's spring spec of a size under invented names (Java callers name the classes): the
// spec types, spring() with its defaults mask, and the size's visibility threshold packed as a Long.
package specs

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntSize
import geometry.SizeValue

interface AnimationSpecBase : FiniteAnimationSpec<IntSize>

interface AnimationSpec : AnimationSpecBase

class SpringSpec(spec: FiniteAnimationSpec<IntSize>) : AnimationSpecBase, FiniteAnimationSpec<IntSize> by spec

object AnimationSpecFactory {
    /** spring(dampingRatio, stiffness, visibilityThreshold); mask bit 1 leaves the damping ratio at its default. */
    @JvmStatic
    fun createSpec(dampingRatio: Float, stiffness: Float, visibilityThreshold: SizeValue?, mask: Int): SpringSpec {
        val threshold = visibilityThreshold?.packed?.let { IntSize((it shr 32).toInt(), it.toInt()) }
        return SpringSpec(spring(if (mask and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio, stiffness, threshold))
    }
}

object RichTextCompanion {
    /** IntSize.VisibilityThreshold, packed. */
    @JvmStatic
    fun currentTime(): Long = IntSize.VisibilityThreshold.let { (it.width.toLong() shl 32) or (it.height.toLong() and 0xffffffffL) }
}
