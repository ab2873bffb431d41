// Stand-ins for Compose foundation's interactions under obfuscated names (a MutableInteractionSource's
// a = emit and b = tryEmit are extensions in app.animation): b_2 = a drag's start, c_2 its stop, a_2 its
// cancel.
package D2

import androidx.compose.foundation.interaction.DragInteraction



typealias b_2 = DragInteraction.Start

typealias c_2 = DragInteraction.Stop

typealias a_2 = DragInteraction.Cancel
