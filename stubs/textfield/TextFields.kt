// Stand-ins for Compose foundation's BasicTextField and its keyboard options and actions under invented names; the
// decompiled call's arguments, changed flags and defaults go to the compiled function unchanged.
package textfield

import androidx.compose.runtime.Composer

typealias KeyboardOptions = androidx.compose.foundation.text.KeyboardOptions
typealias KeyboardActions = androidx.compose.foundation.text.KeyboardActions

object TextFields {
    @JvmStatic
    fun basicTextField(
        value: String, onValueChange: Function1<Any?, Any?>, modifier: Any?, enabled: Boolean, readOnly: Boolean, textStyle: Any?,
        keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, visualTransformation: Any?,
        onTextLayout: Any?, interactionSource: Any?, cursorBrush: Any?, decorationBox: Any?, composer: Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) {
        val method = Class.forName("androidx.compose.foundation.text.BasicTextFieldKt").methods.first {
            it.name == "BasicTextField" && it.parameterTypes[0] == String::class.java && it.parameterCount == 20
        }
        method.invoke(
            null, value, onValueChange, modifier, enabled, readOnly, textStyle, keyboardOptions, keyboardActions, singleLine, maxLines,
            minLines, visualTransformation, onTextLayout ?: { _: Any? -> }, interactionSource, cursorBrush, decorationBox, composer,
            changed, changed1, defaults,
        )
    }
}
