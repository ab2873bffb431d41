// Stand-in for material3's TextFieldDefaults.colors under an obfuscated name: m = the prompt bar's colours, with no
// container and no indicator line over the bar's own backdrop.
package pc

import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import composable.composeValue

object d_2 {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun m(prompt: Any?, composer: Composer, changed: Int): TextFieldColors = composeValue(composer) {
        TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent, unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent, focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent, disabledIndicatorColor = Color.Transparent,
        )
    }
}
