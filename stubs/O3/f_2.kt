// Stand-in for the LiveKit SDK's flow accessor and a text-field composable under an obfuscated name: G0 = the flow of
// an observable property, given by its selector; d0 = material3's OutlinedTextField with the given text, change
// handler, modifier, enabled state, keyboard options and line limit; and for a theme's default color scheme: F0 = the
// scheme from material's colors, for the theme mode that follows the system (standard in inspection mode, lights out
// when the system is dark); and for WorkManager's work-info query: b1 = the raw query of a WorkQuery (the query
// itself here).
package O3

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import composable.compose
import composable.composeValue
import kotlinx.coroutines.flow.Flow

object f_2 {
    @JvmStatic
    fun G0(property: () -> Flow<*>): Flow<Any?> = property() as Flow<Any?>

    @JvmStatic
    fun F0(composer: Composer): Jc.C = composeValue(composer) {
        val dark = !LocalInspectionMode.current && isSystemInDarkTheme()
        Jc.C(MaterialTheme.colorScheme.primary.value.toLong(), if (dark) theme.CodeMode.LIGHTS_OUT else theme.CodeMode.STANDARD)
    }

    fun d0(
        text: String, onValueChange: (String) -> Unit, modifier: Modifier, enabled: Boolean, readOnly: Boolean,
        textStyle: Any?, label: Any?, placeholder: Any?, keyboardOptions: P2.w0, keyboardActions: Any?, maxLines: Int,
        minLines: Int, a: Any?, b: Any?, c: Any?, d: Any?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = compose(composer) {
        OutlinedTextField(text, onValueChange, modifier, enabled, keyboardOptions = keyboardOptions.options, maxLines = maxLines)
    }

    @JvmStatic
    fun b1(query: androidx.work.WorkQuery): androidx.work.WorkQuery = query
}
