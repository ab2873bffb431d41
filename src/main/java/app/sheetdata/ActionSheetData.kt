package app.sheetdata

import app.action.ClickAction

/** An action sheet's title and its actions, each a label and what it runs. */
data class ActionSheetData(val title: String, val actions: List<Pair<String, ClickAction>>)
