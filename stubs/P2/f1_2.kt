// Stand-in for a scroll position restored from its saved form under an obfuscated name: its orientation and offset.
package P2

import androidx.compose.foundation.gestures.Orientation

data class f1_2(@JvmField val orientation: Orientation, @JvmField val offset: Float)
