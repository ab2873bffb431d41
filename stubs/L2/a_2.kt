// Stand-in for the pager's nested-scroll connection under an obfuscated name: it consumes no scroll of its own.
package L2

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

class a_2(@JvmField val a: J_2, @JvmField val b: Orientation) : NestedScrollConnection
