package state

/** The editor's text, and whether it can be edited. */
class EditorState(val content: String, val readOnly: Boolean, val enabled: Boolean)

/** What the editor's overlay shows. */
class OverlayState(val text: String)
