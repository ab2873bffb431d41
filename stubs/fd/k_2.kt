// Stand-in for a child component that shows its own content under an obfuscated name.
package fd

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

interface k_2 {
    @Composable
    fun Content(modifier: Modifier)
}
