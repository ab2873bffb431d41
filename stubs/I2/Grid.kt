// Stand-ins for Compose foundation's lazy grid under obfuscated names (DispatchLambda kinds 8 and 9): G_2 the grid's
// lines (b gives a line: its first item's index b and its items' spans c); w_2 the line measurer (e = the items'
// spans, whose e gives an item's; a = the constraints of a cell [span] slots wide from slot [offset], packed);
// v_2 the item measurer (t measures an item in a lane with a span and constraints; y0 = the spacing it is given).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package I2

import androidx.compose.ui.unit.Constraints

class G_2(private val lines: List<Line>) {
    class Line(@JvmField val b: Int, @JvmField val c: List<e_2>)

    fun b(line: Int): Line = lines[line]
}

class w_2(@JvmField val e: Spans, private val slotWidth: Int) {
    fun interface Spans {
        fun e(index: Int): Int
    }

    @Suppress("UNUSED_PARAMETER")
    fun a(offset: Int, span: Int): Long = Constraints.fixedWidth(slotWidth * span).value
}

class v_2(@JvmField val y0: Int, private val measure: (index: Int, lane: Int, span: Int, constraints: Long, spacing: Int) -> Any?) {
    fun t(index: Int, lane: Int, span: Int, constraints: Long, spacing: Int): Any? = measure(index, lane, span, constraints, spacing)
}
