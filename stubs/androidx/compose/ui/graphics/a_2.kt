// Stand-in for Compose UI's graphicsLayer modifier with its default arguments under an obfuscated name.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier

object a_2 {
    /** graphicsLayer(scaleX, scaleY, alpha, translationX, translationY, shadowElevation, shape, clip); null shape is the rectangle */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun b(
        modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, translationX: Float, translationY: Float, shadowElevation: Float,
        shape: Shape?, clip: Boolean, compositingStrategy: Int, defaults: Int,
    ): Modifier = modifier.graphicsLayer(
        scaleX = scaleX, scaleY = scaleY, alpha = alpha, translationX = translationX, translationY = translationY,
        shadowElevation = shadowElevation, shape = shape ?: RectangleShape, clip = clip,
    )
}
