package app.ui.compose2

import androidx.compose.animation.animateColorAsState
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.chat3.RichTextStyle
import composable.compose
import composable.content
import kotlinx.coroutines.flow.StateFlow

/** The rich text's transitions. */
object Transitions {
    /**
     * Draws [body] in the answer's text colour, animated as it changes; a null colour is the content colour around it.
     * The link colour is the answer's too, and [style] the answer they belong to.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun animate(
        textColor: StateFlow<Long?>, linkColor: StateFlow<Long?>, style: RichTextStyle, body: Any, modifier: Modifier?, composer: Composer,
        changed: Int,
    ) = compose(composer) {
        val color = textColor.collectAsState().value?.let { Color(it.toULong()) } ?: LocalContentColor.current
        CompositionLocalProvider(LocalContentColor provides animateColorAsState(color).value) { content(body)() }
    }
}

/** The buttons of an answer. */
object ButtonKt {
    /** The button a message offers under its text, labelled [label]; a tap runs [onClick] with the label. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun SlotButton(label: String, onClick: Function2<Any?, Any?, Any?>, modifier: Modifier?, composer: Composer, changed: Int) = compose(composer) {
        TextButton({ onClick(label, null) }, modifier ?: Modifier) { Text(label) }
    }
}
