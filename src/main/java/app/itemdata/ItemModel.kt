package app.itemdata

/** One row of a list: its title. */
class ItemModel(val title: String)
