package model

/** An edited text and its selection (start in the high, end in the low 32 bits). */
data class FieldValue(val text: String, val selection: Long)

/** How a strip of previews is drawn: its corner radius in dp. */
data class StripStyle(val cornerRadius: Float)
