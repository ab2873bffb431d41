// Stand-in for a component's colors under an obfuscated name, packed: x = its own color, t = its base color,
// l(enabled) = its container color when enabled or not, p(enabled) = the value its content gets for that state;
// the companion's B is Decompose's subscribeAsState, its i a sheet (its content over a dismiss and a confirm button).
// The design system's button styles (app.ui.button.ButtonStyle) are colours of this kind that read the theme.
package com.google.android.gms.internal.measurement

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import com.arkivanov.decompose.value.Value
import composable.compose
import composable.composeValue
import action.ClickAction
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import composable.content
import androidx.compose.ui.Modifier
import sheet.SheetContent

open class H1_2(
    private val own: Long,
    private val base: Long,
    private val container: Long,
    private val disabledContainer: Long,
) {
    @Suppress("UNUSED_PARAMETER")
    open fun x(composer: Composer): Long = own

    @Suppress("UNUSED_PARAMETER")
    open fun t(composer: Composer): Long = base

    @Suppress("UNUSED_PARAMETER")
    open fun l(enabled: Boolean, composer: Composer, changed: Int): Long = if (enabled) container else disabledContainer

    @Suppress("UNUSED_PARAMETER")
    open fun p(enabled: Boolean, composer: Composer, changed: Int): Any = enabled

    companion object {
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun <T : Any> B(value: Value<T>, composer: Composer, changed: Int): State<T> =
            composeValue(composer) { value.subscribeAsState() }

        /** The sheet: [content] over a dismiss and a confirm button; bit 2 of [defaults] leaves [modifier] out. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun i(content: SheetContent, onDismiss: ClickAction, modifier: Modifier?, onConfirm: ClickAction, composer: Composer, changed: Int, defaults: Int) =
            compose(composer) {
                Column(modifier ?: Modifier) {
                    content(content)()
                    Row {
                        TextButton({ onDismiss() }) { Text("Cancel") }
                        Button({ onConfirm() }) { Text("OK") }
                    }
                }
            }
    }
}
