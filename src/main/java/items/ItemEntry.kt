package items

/** The item an entry row stands for; a click on the row hands it on. */
class ItemOwner(val id: String)

/** The secondary line of an entry row. */
class ItemLabel(val text: String)
