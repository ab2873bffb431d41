package app.sheet

/** An entry of a bottom sheet's list. */
data class SheetItem(val id: String, val title: String)
