// Stand-ins for Compose foundation's Indication and IndicationNodeFactory under invented names (Java callers name them).
package effects

import androidx.compose.foundation.IndicationNodeFactory

interface Indication : androidx.compose.foundation.Indication

interface IndicationInstance : Indication, IndicationNodeFactory
