// Stand-ins for foundation's legacy text input under invented names: CursorBlink is the cursor's blink (alpha =
// how visible it is now), TextInputModifier the field's input modifier (node = its node while attached: a real node
// that reads composition locals, with the field's input scope and handler), TextInputTarget what the input session
// is told of the field.
package app.textinput

import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

class CursorBlink(initialAlpha: Float = 1f) {
    @JvmField val alpha = Alpha(initialAlpha)

    class Alpha(@JvmField var value: Float) {
        fun floatValue(): Float = value
    }
}

class TextInputModifier(@JvmField var node: Node? = null) {
    class Node(@JvmField val inputScope: Any?, @JvmField val inputHandler: Any?) : Modifier.Node(),
        CompositionLocalConsumerModifierNode
}

class TextInputTarget {
    var value: app.textvalue.TextValue? = null
    var options: app.textvalue.InputOptions? = null
    var scroller: app.animation.ScrollerState? = null
    var fieldManager: app.textfield.FieldManager? = null
    var inputScope: Any? = null
    var inputHandler: Any? = null
    var keyboardController: app.platform.KeyboardController? = null
}
