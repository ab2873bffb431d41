package app.itemlist

import app.sections.ListItem

/** The items a list shows in rows of one [style] (DispatchLambda kind 10). */
class ItemListState(val items: List<ListItem>, val style: Any?)
