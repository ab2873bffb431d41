package app.itemlist

/** The object-graph module that ScopedProvider is scoped to. */
class ItemListModule
