// Stand-in for material3's SheetState under an obfuscated name: e is its anchored drag state (e.j.f() the current
// offset, e.g the current value, e.d().a the values that have an anchor); f, g and d are the motion specs that the
// bottom sheet hands it (show, hide, drag).
package g3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

class b4_2 {
    @JvmField
    val e = Anchors()

    @JvmField
    var f: v2.s0_2? = null

    @JvmField
    var g: v2.s0_2? = null

    @JvmField
    var d: v2.s0_2? = null

    class Anchors {
        @JvmField
        val j = Offset()

        @JvmField
        val g: MutableState<c4_2> = mutableStateOf(c4_2.Hidden)

        @JvmField
        var anchors = AnchorSet(emptyMap())

        fun d(): AnchorSet = anchors

        /** Settles on [value] at its anchor's offset. */
        fun settle(value: c4_2) {
            g.value = value
            anchors.a[value]?.let { j.value = it }
        }
    }

    class AnchorSet(@JvmField val a: Map<c4_2, Float>)

    class Offset {
        var value = 0f

        fun f(): Float = value
    }
}
