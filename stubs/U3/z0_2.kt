// Stand-in for Compose's Placeable.PlacementScope under its obfuscated name: places through the real scope.
// h = place, B0 = Dp.roundToPx, x = the motion-frame-of-reference flag; the companion's l, k, o place relative to
// the layout direction, t and place place as given; m and i place in a layer of their own, relative to the layout
// direction or as given (s: as given, with its defaults).
package U3

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset

open class z0_2(@JvmField val real: Placeable.PlacementScope, private val density: androidx.compose.ui.unit.Density) {
    @JvmField
    var x: Boolean = false

    fun B0(dp: Float): Int = with(density) { Dp(dp).roundToPx() }

    fun h(placeable: A0_2, x: Int, y: Int, zIndex: Float) = with(real) { placeable.real.place(x, y, zIndex) }

    companion object {
        @JvmStatic
        fun l(scope: z0_2, placeable: A0_2, x: Int, y: Int) = with(scope.real) { placeable.real.placeRelative(x, y) }

        @JvmStatic
        fun k(scope: z0_2, placeable: A0_2, offset: Long) = o(scope, placeable, offset)

        @JvmStatic
        fun o(scope: z0_2, placeable: A0_2, offset: Long) =
            with(scope.real) { placeable.real.placeRelative(IntOffset(u4.o_2.x(offset), u4.o_2.y(offset))) }

        @JvmStatic
        fun m(scope: z0_2, placeable: A0_2, x: Int, y: Int) = with(scope.real) { placeable.real.placeRelativeWithLayer(x, y) }

        @JvmStatic
        fun i(scope: z0_2, placeable: A0_2, x: Int, y: Int) = with(scope.real) { placeable.real.placeWithLayer(x, y) }

        /** placeWithLayer with its defaults (a null layer block draws in a plain layer). */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun s(scope: z0_2, placeable: A0_2, x: Int, y: Int, layerBlock: Any?, defaults: Int) = i(scope, placeable, x, y)

        @JvmStatic
        fun place(scope: z0_2, placeable: A0_2, x: Int, y: Int) = with(scope.real) { placeable.real.place(x, y) }

        @JvmStatic
        fun t(scope: z0_2, placeable: A0_2, offset: Long) =
            with(scope.real) { placeable.real.place(IntOffset(u4.o_2.x(offset), u4.o_2.y(offset))) }
    }
}
