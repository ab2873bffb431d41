// Stand-ins for Compose foundation's text selection under obfuscated names: p0_2 is a selection container's manager
// (j = its selection, whose a and b are its start and end anchors, an anchor's b its offset; i = the handle being
// dragged; c = copy, to onCopy; p sets the selection, l = whether text is selected, n = its coordinates, a = its
// selectables, p_2, and their parts of the selection; D_2 is the selection's other name), r0_2.b the
// magnifier's centre for an anchor; P0_2 a text field's selection manager (j = the drag position, m = the text,
// q = the handle being dragged, n = the field's value, d = its layout state, b = its offset mapping); q0_2 and R0_2
// map a handle to the branch each takes ($SwitchMap$P2$f0_2, by the handle's ordinal).
package d3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class p0_2(private var selection: Selection?, private var handle: P2.f0_2?) {
    fun j(): Selection? = selection

    fun i(): P2.f0_2? = handle

    /** Where a copy of the selection goes. */
    var onCopy: (Selection?) -> Unit = {}

    /** copy */
    fun c() = onCopy(selection)

    /** Sets the selection. */
    fun p(selection: Selection?) {
        this.selection = selection
    }

    /** Whether some text is selected (so that it can be copied). */
    fun l(): Boolean = selection?.let { it.a.offset != it.b.offset } ?: false

    /** The container's layout coordinates, that the selectables are sorted in: none registers here. */
    fun n(): Any? = null

    /** The selectables of the container and their parts of the selection. */
    @JvmField val a = Registry()

    class Registry {
        /** The selectables in their order in the container: none registers here. */
        @Suppress("UNUSED_PARAMETER")
        fun e(coordinates: Any?): List<p_2> = emptyList()

        fun a(): Subselections = Subselections()
    }

    /** Each selectable's part of the selection, by its id (e). */
    class Subselections {
        @Suppress("UNUSED_PARAMETER")
        fun e(id: Long): Selection? = null
    }

    /** A selection between two anchors; an anchor is an offset in a text whose position (packed) is known. */
    class Selection(@JvmField val a: Anchor, @JvmField val b: Anchor)

    class Anchor(@JvmField val offset: Int, @JvmField val position: Long) {
        val b: Int get() = offset
    }
}

typealias D_2 = p0_2.Selection

object r0_2 {
    /** The anchor's position, or unspecified when no magnifier shows (an empty drag size). */
    @JvmStatic
    fun b(manager: p0_2, dragSize: Long, anchor: p0_2.Anchor): Long =
        if (dragSize == 0L) 9205357640488583168L else anchor.position
}

object q0_2 {
    @JvmField val `$SwitchMap$P2$f0_2` = intArrayOf(3, 1, 2)
}

object R0_2 {
    @JvmField val `$SwitchMap$P2$f0_2` = intArrayOf(1, 2, 3)
}

class P0_2(
    private val dragPosition: C3.e_2?,
    private val text: h4.i_2?,
    value: m4.F_2,
    @JvmField val d: LayoutState?,
    @JvmField val b: OffsetMapping,
) {
    @JvmField val q: MutableState<P2.f0_2?> = mutableStateOf(null)

    private val fieldValue = value

    fun j(): C3.e_2? = dragPosition

    fun m(): h4.i_2? = text

    fun n(): m4.F_2 = fieldValue

    /** The field's layout state: a.a = its text, d = its layout. */
    class LayoutState(@JvmField val a: Text, private val layout: P2.h1_2?) {
        fun d(): P2.h1_2? = layout

        class Text(@JvmField val a: h4.i_2)
    }

    /** Maps an offset in the field's text to one in its transformed text (r). */
    fun interface OffsetMapping {
        fun r(offset: Int): Int
    }
}
