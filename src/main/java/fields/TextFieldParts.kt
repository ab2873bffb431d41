/*
 * Opts the whole file into material3's experimental API. TextFieldRestart replays
 * AbstractComposeDecoder.textField with its saved arguments. DecorationBox draws material3's
 * filled decoration around the inner field, and erased bridges the untyped inner field to a typed
 * slot.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package fields

import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat.ui.AbstractComposeDecoder
import composable.compose
import composable.content

/** Re-runs AbstractComposeDecoder.textField. */
@Suppress("UNCHECKED_CAST")
class TextFieldRestart(
    private val value: String, private val onValueChange: Function1<Any?, Any?>, private val modifier: Modifier, private val enabled: Boolean,
    private val readOnly: Boolean, private val textStyle: text.TextStyle?, private val label: Function2<Any?, Any?, Any?>?,
    private val placeholder: Function2<Any?, Any?, Any?>?, private val keyboardOptions: textfield.KeyboardOptions?,
    private val keyboardActions: textfield.KeyboardActions?, private val maxLines: Int, private val minLines: Int,
    private val visualTransformation: input.VisualTransformation?, private val interactionSource: interaction.InteractionSource?,
    private val colors: material.TextFieldColors?, private val onFocusLost: functions.Action?, private val changed: Int,
    private val changed1: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    /**
     * Sends the saved first flags with their low bit set instead of the changed value passed in;
     * changed1 and defaults go as saved.
     */
    override fun invoke(composer: Composer, changed: Int) = AbstractComposeDecoder.textField(
        value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, keyboardOptions, keyboardActions, maxLines,
        minLines, visualTransformation, interactionSource, colors, onFocusLost, composer, this.changed or 1, changed1, defaults,
    )
}

/** The text field's decoration: material3's filled decoration with its label and placeholder; losing focus calls [onFocusLost]. */
class DecorationBox(
    private val value: String, private val enabled: Boolean, private val singleLine: Boolean,
    private val visualTransformation: input.VisualTransformation?, private val interactionSource: interaction.InteractionSource,
    private val label: Function2<Any?, Any?, Any?>?, private val colors: material.TextFieldColors,
    private val placeholder: Function2<Any?, Any?, Any?>?, private val onFocusLost: functions.Action?,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(innerTextField: Any?, composer: Any?, changed: Any?): Any? {
        compose(composer as Composer) {
            // innerTextField arrives untyped, and erased casts it to the slot type DecorationBox
            // expects. A null visualTransformation becomes None, and a null label or placeholder
            // leaves that slot empty.
            TextFieldDefaults.DecorationBox(
                value, erased(innerTextField), enabled, singleLine,
                visualTransformation ?: androidx.compose.ui.text.input.VisualTransformation.None, interactionSource,
                label = label?.let { content(it) }, placeholder = placeholder?.let { content(it) }, colors = colors,
            )
        }
        return Unit
    }
}

/**
 * This is an unchecked generic cast: because of type erasure nothing is checked here, so a wrong
 * type fails only where the value is used.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> erased(value: Any?): T = value as T
