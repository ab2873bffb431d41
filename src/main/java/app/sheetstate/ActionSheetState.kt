package app.sheetstate

/** Whether the action sheet shows. */
data class ActionSheetState(val visible: Boolean)
