// Stand-ins for Compose UI's measure types under invented names: Placeable, a measurable that hands out its parent
// data, and the layoutId parent data.
package measure

typealias Placeable = androidx.compose.ui.layout.Placeable

/** A measurable as the decompiled code reads it: its parent data through a call. */
interface Measurable {
    fun parentData(): Any?
}

/** The parent data that Modifier.layoutId leaves. */
class LayoutIdData(val layoutId: Any)
