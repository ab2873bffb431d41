// Stand-in for material3's shapes and their composition local under obfuscated names: S3_2.d = large, S3_2.e =
// extraLarge; T3_2.a = the local (material3's own is internal, so this one gives the default shapes unless a caller
// provides others).
package g3

import androidx.compose.material3.Shapes
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Shape

class S3_2(shapes: Shapes) {
    @JvmField val d = graphics.Personality(shapes.large)

    @JvmField val e: Shape = shapes.extraLarge
}

object T3_2 {
    @JvmField val a = k3.v1_2(staticCompositionLocalOf { S3_2(Shapes()) })
}
