// Stand-in for a mesh-gradient modifier under another invented name (see GradientMesh.kt).
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object AnimatedLayout {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun gradientModifier(modifier: Modifier, rows: List<List<Any?>>, composer: Composer): Modifier =
        GradientMesh.meshGradient(modifier, rows as List<List<Pair<geometry.OffsetValueBox, graphics.ColorValue>>>, composer)
}
