// Stand-in for Compose's union of two WindowInsets under its obfuscated name.
package F2

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.union

class O_2(first: WindowInsets, second: WindowInsets) : WindowInsets by first.union(second)
