// Stand-in for Compose UI's layout and size-change modifiers under obfuscated names: a_2.b is Modifier.layout, a_2.d,
// b_2.b and b_2.c Modifier.onSizeChanged (the size packed as IntSize's Long).
package androidx.compose.ui.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

object a_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(modifier: Modifier, measure: Function3<*, *, *, *>): Modifier =
        modifier.layout(measure as MeasureScope.(Measurable, Constraints) -> MeasureResult)

    /** Modifier.onSizeChanged, handing the new size on. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun d(modifier: Modifier, onSizeChanged: Function1<*, *>): Modifier = modifier.onSizeChanged { (onSizeChanged as (Any?) -> Any?)(it) }
}

object b_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun b(modifier: Modifier, onSizeChanged: Function1<*, *>): Modifier =
        modifier.onSizeChanged(onSizeChanged as (IntSize) -> Unit)

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun c(modifier: Modifier, onSizeChanged: Function1<*, *>, defaults: Int): Modifier =
        modifier.onSizeChanged(onSizeChanged as (IntSize) -> Unit)
}
