package model

/** Whether a bottom sheet is expanded. */
data class SheetState(val expanded: Boolean)

/** What a bottom sheet shows. */
data class SheetItem(val title: String)
