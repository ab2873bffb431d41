// Stand-ins for Compose's LayoutDirection and Constraints helpers under invented names; constraints are the packed
// Long of the real Constraints. create(minWidth, minHeight, defaults) is Constraints() with its defaulted
// arguments (bits 0 to 3 of the mask: minWidth, maxWidth, minHeight, maxHeight).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package units

import androidx.compose.ui.unit.Constraints

typealias LayoutDirection = androidx.compose.ui.unit.LayoutDirection

object ConstraintsFactory {
    fun create(minWidth: Int, minHeight: Int, defaults: Int): Long = Constraints(
        if (defaults and 1 != 0) 0 else minWidth,
        Constraints.Infinity,
        if (defaults and 4 != 0) 0 else minHeight,
        Constraints.Infinity,
    ).value
}

object ConstraintValues {
    fun equal(first: Long, second: Long): Boolean = Constraints(first) == Constraints(second)

    fun describe(constraints: Long): String = Constraints(constraints).toString()
}
