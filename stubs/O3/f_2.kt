// Stand-in for helpers under an obfuscated name: the LiveKit SDK's flow accessor (G0 = the flow of an observable
// property, given by its selector) and the theme's mode lookup (F0 = the mode that follows the system: standard in
// inspection mode, lights out when the system is dark).
package O3

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalInspectionMode
import composable.compose
import kotlinx.coroutines.flow.Flow
import theme.CodeMode

object f_2 {
    @JvmStatic
    fun G0(property: () -> Flow<*>): Flow<Any?> = property() as Flow<Any?>

    @JvmStatic
    fun F0(composer: Composer): CodeMode {
        var mode = CodeMode.STANDARD
        compose(composer) { if (!LocalInspectionMode.current && isSystemInDarkTheme()) mode = CodeMode.LIGHTS_OUT }
        return mode
    }
}
