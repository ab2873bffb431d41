// Stand-in for the image library's strong memory cache under an invented name: least recently used entries go
// first, to the weak cache, once the entries' count passes the size (each entry counts one unit).
package lru

import cache.StrongEntryCache
import cache.WeakEntryCache

class LruStrongCache(override val maxSize: Long, val weak: WeakEntryCache) : StrongEntryCache {
    private val entries = LinkedHashMap<Any, Any>(16, 0.75f, true)

    override fun get(key: Any): Any? = entries[key]

    override fun set(key: Any, value: Any) {
        entries[key] = value
        while (entries.size > maxSize) {
            val eldest = entries.entries.first()
            entries.remove(eldest.key)
            weak[eldest.key] = eldest.value
        }
    }
}
