// Stand-in for the Haze library's effect scope (no JVM build is served): the blur radius a hazed area takes.
package dev.chrisbanes.haze

import androidx.compose.ui.unit.Dp

interface HazeEffectScope {
    var blurRadius: Dp
}
