// Stand-in for the image library's empty strong memory cache, under the merged-class name the holder creates
// (kind 28): it keeps nothing strongly and hands every entry to the weak cache it was given.
package app.holder

import cache.StrongEntryCache
import cache.WeakEntryCache

class IndexedHolder(val kind: Int, val payload: Any?) : StrongEntryCache {
    override val maxSize: Long get() = 0

    override fun get(key: Any): Any? = (payload as WeakEntryCache)[key]

    override fun set(key: Any, value: Any) {
        (payload as WeakEntryCache)[key] = value
    }
}
