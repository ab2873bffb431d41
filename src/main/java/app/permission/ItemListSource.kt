package app.permission

/** The source of items that LazyProvider tags. */
class ItemListSource
