// Stand-in for Compose UI's offset rounding and Composer.materialize under a decompiled name.
package util

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import kotlin.math.roundToInt

object UiConversions {
    /** A packed float offset rounded to a packed int offset. */
    @JvmStatic
    fun roundToIntOffset(offset: Long): Long {
        val x = Float.fromBits((offset shr 32).toInt()).roundToInt()
        val y = Float.fromBits(offset.toInt()).roundToInt()
        return (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
    }

    @JvmStatic
    fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
