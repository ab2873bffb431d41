// Stand-in for Compose UI's composition locals under an obfuscated name: hands on to the real ones.
package X3

import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalLayoutDirection

object E0_2 {
    /** The graphics context, under the decompiled code's type. */
    val g = compositionLocalWithComputedDefaultOf { D3.Q_2(LocalGraphicsContext.currentValue) }

    /** The density, under the decompiled code's type. */
    val h = compositionLocalWithComputedDefaultOf { u4.d_2(LocalDensity.currentValue) }

    @JvmField val n = LocalLayoutDirection
}
