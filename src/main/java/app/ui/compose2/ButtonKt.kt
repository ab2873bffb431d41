package app.ui.compose2

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composable.compose

/** The buttons of an answer. */
object ButtonKt {
    /** The button a message offers under its text, labelled [label]; a tap runs [onClick] with the label. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun SlotButton(label: String, onClick: Function2<Any?, Any?, Any?>, modifier: Modifier?, composer: Composer, changed: Int) = compose(composer) {
        TextButton({ onClick(label, null) }, modifier ?: Modifier) { Text(label) }
    }
}
