package app.actions

import app.sections.ListItem

/** What a click on an item row does. */
fun interface ItemActions {
    fun onClick(item: ListItem)
}
