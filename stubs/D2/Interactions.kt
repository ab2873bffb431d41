// Stand-ins for Compose foundation's interactions under obfuscated names: l_2 and m_2 = MutableInteractionSource
// (a = emit, b = tryEmit, through the extensions in app.animation), b_2 = a drag's start, c_2 its stop, a_2 its
// cancel.
package D2

import androidx.compose.foundation.interaction.DragInteraction

typealias l_2 = androidx.compose.foundation.interaction.MutableInteractionSource

typealias m_2 = androidx.compose.foundation.interaction.MutableInteractionSource

typealias b_2 = DragInteraction.Start

typealias c_2 = DragInteraction.Stop

typealias a_2 = DragInteraction.Cancel
