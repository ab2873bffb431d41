// Stand-in for the theme's mode lookup under an obfuscated name: F0 = the mode that follows the system (standard in
// inspection mode, lights out when the system is dark).
package O3

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalInspectionMode
import composable.compose
import theme.CodeMode

object f_2 {
    @JvmStatic
    fun F0(composer: Composer): CodeMode {
        var mode = CodeMode.STANDARD
        compose(composer) { if (!LocalInspectionMode.current && isSystemInDarkTheme()) mode = CodeMode.LIGHTS_OUT }
        return mode
    }
}
