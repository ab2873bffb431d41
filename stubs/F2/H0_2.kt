// Stand-in for Compose foundation's PaddingValues under its obfuscated name: start, top, end and bottom in dp.
package F2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

class H0_2(start: Float, top: Float, end: Float, bottom: Float) : PaddingValues by PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
