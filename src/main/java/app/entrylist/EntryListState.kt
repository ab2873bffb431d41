package app.entrylist

/** The entries a list shows, one lazy item each (DispatchLambda kind 15). */
class EntryListState(val entries: List<Any?>)
