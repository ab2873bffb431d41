// Stand-in for Compose UI's VisualTransformation companion under an obfuscated name: b = None.
package m4

import androidx.compose.ui.text.input.VisualTransformation

object N_2 {
    @JvmField val b: VisualTransformation = VisualTransformation.None
}
