// Stand-ins for Compose's paragraph intrinsics (text, placeholders, style) and a text field's selection overlay under
// invented names.
package render

import ranges.SelectionRange
import text.TextOptions
import text.TextSource

class TextRenderer(val text: TextSource, val placeholders: List<Any>, val style: TextOptions)

class SelectionOverlay(val selection: SelectionRange, val value: editor.EditorState)
