// Stand-in for Material 3's motion scheme and IconButton under an invented name: the spring of a motion token, and an
// icon button over the given click callback and composable content.
package app.components

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.tokens.MotionToken

object SpatialHelpers {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun motionSpec(token: MotionToken, composer: Composer): FiniteAnimationSpec<Float> = when (token) {
        MotionToken.FastSpatial -> spring(0.9f, 1400f)
        MotionToken.FastEffects -> spring(1f, 3800f)
    }

    /** IconButton(onClick, modifier, enabled, colors, interactionSource, shape, content); bits 1 to 5 of [defaults] leave modifier to shape at their defaults */
    @JvmStatic
    fun iconButton(
        onClick: base.Callback, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, shape: Any?,
        content: Any?, composer: Composer, changed: Int, defaults: Int,
    ) = buttons.ButtonComposables.iconButton({ onClick.invoke() }, modifier ?: Modifier, enabled, colors, interactionSource, shape, content!!, composer, changed, defaults)
}
