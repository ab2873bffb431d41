// Stand-ins for Compose's key event, layout keys and default values under invented names.
package ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import layout.ItemKey

typealias Event = androidx.compose.ui.input.key.KeyEvent

object ItemSpacing {
    val width = ItemKey<Int>("width")
    val fraction = ItemKey<Float>("fraction")
}

object ColorDefaults {
    val defaultColor = Color.Unspecified
}

object DimensionDefaults {
    val defaultSize = 0.dp
}

data class TripleValue(val first: Int, val second: Int, val third: Boolean)
