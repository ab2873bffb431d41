// Stand-in for Compose foundation's MutableInteractionSource under an obfuscated name: the real one it holds.
package s4

import androidx.compose.foundation.interaction.MutableInteractionSource

class A_2(val real: MutableInteractionSource = MutableInteractionSource())
