// Stand-in for Compose animation's spring() under an obfuscated name; bit 0 of the mask leaves the damping ratio at
// its default (no bounce).
package v2

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring

object e_2 {
    @JvmStatic
    fun o(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float, defaults: Int): SpringSpec<Float> =
        spring(if (defaults and 1 != 0) Spring.DampingRatioNoBouncy else dampingRatio, stiffness, visibilityThreshold)
}
