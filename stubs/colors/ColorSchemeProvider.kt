// Stand-in for material3's darkColorScheme() under an invented name.
package colors

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme

object ColorSchemeProvider {
    val darkColorScheme: ColorScheme get() = darkColorScheme()
}
