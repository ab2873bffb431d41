// Stand-in for a lazy layout's placement helper under an obfuscated name: g pairs each placeable with its offset
// provider; an empty list gives no placements. a = Compose foundation's platform key mapping: n gives a key event's
// text command (Ctrl with C, V, X or A), or null.
package P2

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.isCtrlPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

object q0_2 {
    @JvmStatic
    fun g(placeables: List<*>, offsets: List<Function0<u4.o_2>?>): List<Pair<Any?, Function0<u4.o_2>?>>? =
        if (placeables.isEmpty()) null else placeables.mapIndexed { index, placeable -> placeable to offsets.getOrNull(index) }

    @JvmField val a = KeyMapping()

    class KeyMapping {
        fun n(event: androidx.compose.ui.input.key.KeyEvent): l0_2? {
            if (event.type != androidx.compose.ui.input.key.KeyEventType.KeyDown || !event.isCtrlPressed) return null
            return when (event.key) {
                Key.C -> l0_2.COPY
                Key.V -> l0_2.PASTE
                Key.X -> l0_2.CUT
                Key.A -> l0_2.SELECT_ALL
                else -> null
            }
        }
    }
}
