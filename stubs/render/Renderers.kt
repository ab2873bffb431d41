// Stand-in for a text field's selection overlay under an invented name.
package render

import ranges.SelectionRange

class SelectionOverlay(val selection: SelectionRange, val value: editor.EditorState)
