// Stand-in for Compose UI's LocalDensity and LocalLayoutDirection under invented names; the density is units.Density
// (pixels to dp as a Float), computed from LocalDensity.
package app.locals

import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection

object CompositionLocals {
    @JvmField
    val localDensity = compositionLocalWithComputedDefaultOf<units.Density> {
        object : units.Density, androidx.compose.ui.unit.Density by LocalDensity.currentValue {}
    }

    @JvmField val localLayoutDirection = LocalLayoutDirection
}
