// Stand-in for Compose's union of two WindowInsets under its obfuscated name.
package F2

import androidx.compose.foundation.layout.union

class O_2(first: Z0_2, second: Z0_2) : Z0_2 by first.union(second)
