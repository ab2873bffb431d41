package app.itemsource

/** The object-graph module that LazyProvider is scoped to. */
class ItemSourceModule
