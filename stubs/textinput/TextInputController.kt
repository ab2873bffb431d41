// Stand-in for Compose's text-field state under invented names: which handles show (the interaction mode) and the
// platform input controller of the field, if it has one.
package textinput

enum class InteractionMode { None, Selection, Cursor }

class TextInputController(var mode: InteractionMode, val inputController: Any?) {
    fun mode(): InteractionMode = mode
}
