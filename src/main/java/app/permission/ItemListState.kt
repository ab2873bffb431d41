package app.permission

/** The item-list state that ScopedProvider tags. */
class ItemListState
