package convert

import androidx.compose.ui.graphics.Color
import values.FlowValue

/** An answer's colour as the transition takes it; none is Color.Unspecified (the text keeps its own). */
object FlowValues {
    @JvmStatic
    fun toFlowValue(color: Long?): FlowValue = FlowValue(color ?: Color.Unspecified.value.toLong())
}
