package state

import java.util.concurrent.ConcurrentHashMap
import model.FeedGroupIdFormatter

/** A cache of [V] by [K]; [onRemoved] is told of each entry that leaves it, with the feed group it was for. */
class DrawingState<K : Any, V : Any>(private val removed: (FeedGroupIdFormatter, K) -> Unit) {
    val entries: MutableMap<K, V> = ConcurrentHashMap()

    fun onRemoved(feedGroupId: FeedGroupIdFormatter, key: K) = removed(feedGroupId, key)
}
