// Stand-in for the Haze library's state (the area whose content a frosted surface blurs), under an invented name:
// its tint is what the frosted surface lays over the content behind it.
package haze

import androidx.compose.ui.graphics.Color

open class HazeState {
    var tint: Color = Color.White.copy(alpha = 0.72f)
}
