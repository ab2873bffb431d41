// Stand-in for material3's TextFieldDefaults under an obfuscated name: a.b = DecorationBox, its arguments in the
// decompiled order (value, inner text field, enabled, single line, visual transformation, interaction source, error,
// label, placeholder, leading and trailing icons, prefix, suffix, supporting text, shape, colors, content padding,
// container).
package g3

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import composable.compose
import composable.contentOf

object X4 {
    @JvmField val a = DecorationBoxes()

    class DecorationBoxes {
        @Suppress("UNUSED_PARAMETER")
        fun b(
            value: String, innerTextField: Any, enabled: Boolean, singleLine: Boolean, visualTransformation: VisualTransformation,
            interactionSource: InteractionSource, isError: Boolean, label: Any?, placeholder: Any?, leadingIcon: Any?,
            trailingIcon: Any?, prefix: Any?, suffix: Any?, supportingText: Any?, shape: Shape, colors: TextFieldColors,
            contentPadding: PaddingValues, container: Any?, composer: Composer, changed: Int, changed1: Int, changed2: Int,
        ) = compose(composer) {
            TextFieldDefaults.DecorationBox(
                value = value, innerTextField = contentOf(innerTextField), enabled = enabled, singleLine = singleLine,
                visualTransformation = visualTransformation, interactionSource = interactionSource, isError = isError,
                label = label?.let { contentOf<@Composable () -> Unit>(it) },
                placeholder = placeholder?.let { contentOf<@Composable () -> Unit>(it) },
                leadingIcon = leadingIcon?.let { contentOf<@Composable () -> Unit>(it) },
                trailingIcon = trailingIcon?.let { contentOf<@Composable () -> Unit>(it) },
                shape = shape, colors = colors, contentPadding = contentPadding,
            )
        }
    }
}
