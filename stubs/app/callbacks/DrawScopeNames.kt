// Stand-in for Compose DrawScope members under the obfuscated names that this package's decompiled files call:
// q0 = Dp.toPx, f = the packed size, the companion's r0 = drawLine with its defaults;
// and okio's rangeEquals as Y.
package app.callbacks

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

internal fun DrawScope.q0(dp: Float): Float = Dp(dp).toPx()

internal fun DrawScope.f(): Long = size.packedValue

@Suppress("UNUSED_PARAMETER")
internal fun DrawScope.Companion.r0(
    scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: Int, defaults: Int,
) = scope.drawLine(Color(color.toULong()), Offset(start), Offset(end), strokeWidth)

internal fun okio.BufferedSource.Y(offset: Long, bytes: okio.ByteString): Boolean = rangeEquals(offset, bytes)
