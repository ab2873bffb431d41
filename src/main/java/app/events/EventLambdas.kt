package app.events

import app.conversations.ListEvent
import app.items.ItemsEvent

/** Turns a value into the event its [kind] names and hands it on: kind 9, a search query's change. */
class EventForwarder(private val onEvent: (ListEvent) -> Unit, val kind: Int) : (String) -> Unit {
    override fun invoke(query: String) = onEvent(ListEvent.QueryChanged(query))
}

/** Sends the event its [kind] names: kind 15, load the next page. */
class EventTrigger(private val onEvent: (ItemsEvent) -> Unit, val kind: Int) : () -> Unit {
    override fun invoke() = onEvent(ItemsEvent.LoadMore)
}
