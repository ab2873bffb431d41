// Stand-in for Compose's PaddingValues(start, top, end, bottom) under its obfuscated name, in dp.
package F2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

class H0_2(start: Float, top: Float, end: Float, bottom: Float) :
    F0_2, PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
