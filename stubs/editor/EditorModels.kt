// Stand-ins for Compose's text-field selection manager and its state under invented names: the controller's session
// holds the selection; the model is the controller with the value and the overlay it draws.
package editor

import androidx.compose.runtime.MutableState
import render.SelectionOverlay

class EditorController(val session: Session) {
    class Session(val selection: MutableState<Any?>)
}

class EditorModel(val controller: EditorController, val value: EditorState, val overlay: SelectionOverlay)
