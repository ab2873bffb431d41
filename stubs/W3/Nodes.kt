// Stand-ins for Compose's layout-node internals under their obfuscated names, as plain data that the decompiled
// semantics and layout passes walk: O_2 is a layout node (a1 = its node chain: e = outer coordinator, f = tail,
// g = head; b1 = its layout delegate; z = its children; T0, U0 = density and layout direction); s0_2 a node
// coordinator (Z = its size, f1 = its tail node, n1 and d1 = its lookahead delegate); e0 a measure pass (A0 = its
// layout delegate, e = its coordinator); w_2 the placeable whose K0 result places the children (c); M_2 how a child's
// size is used by its parent; R0_2 a chain's tail node; P0_2 a semantics node (O = clears the semantics below it,
// O0 = merges them, I = applies its semantics).
package W3

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class O_2(@JvmField val T0: u4.d_2 = u4.d_2(Density(1f)), @JvmField val U0: LayoutDirection = LayoutDirection.Ltr) {
    @JvmField val a1 = NodeChain()

    @JvmField val b1 = LayoutDelegate(this)

    @JvmField val children = ArrayList<O_2>()

    fun z(): m3.e_2 = m3.e_2(children.size, children.toTypedArray())

    fun n(): m3.b_2 = m3.b_2(z())

    class NodeChain {
        @JvmField var e: Any? = null
        @JvmField var f: Any? = null
        @JvmField var g: Any? = null
    }

    class LayoutDelegate(@JvmField val a: O_2) {
        @JvmField var h = 0
        @JvmField var q: MeasurePass? = MeasurePass()
    }

    /** A child's place order (C0 the last pass's, D0 this pass's), its usage and alignment lines, and whether placed. */
    class MeasurePass {
        @JvmField var C0 = Int.MAX_VALUE
        @JvmField var D0 = Int.MAX_VALUE
        @JvmField var E0 = M_2.NotUsed
        @JvmField val N0 = AlignmentLines()
        @JvmField var isPlaced = true

        /** Marks the node (and its subtree) as not placed. */
        @Suppress("UNUSED_PARAMETER")
        fun o0(inLookahead: Boolean) {
            isPlaced = false
        }
    }

    class AlignmentLines {
        @JvmField var d = false
        @JvmField var e = false
    }
}

class s0_2(@JvmField val Z: Long, private val tail: w3.s_2? = null) {
    @JvmField var n1: Lookahead? = null

    fun f1(): w3.s_2 = tail!!

    fun d1(): Lookahead? = n1

    class Lookahead {
        @JvmField var F0 = false
    }
}

class e0(@JvmField val A0: O_2.LayoutDelegate, private val coordinator: s0_2) {
    fun e(): s0_2 = coordinator
}

class w_2(private val result: Result) {
    fun K0(): Result = result

    fun interface Result {
        fun c()
    }
}

enum class M_2 { InMeasureBlock, InLayoutBlock, NotUsed }

open class R0_2 : w3.s_2()

interface P0_2 {
    fun O(): Boolean

    fun O0(): Boolean

    fun I(configuration: e4.B_2)
}
