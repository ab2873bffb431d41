// Stand-in for androidx.collection's LruCache under its obfuscated name: c = get, d = put, e = remove.
package s2

class x_2<K, V>(private val maxSize: Int) {
    private val map = LinkedHashMap<K, V>(16, 0.75f, true)

    fun c(key: K): V? = map[key]

    fun d(key: K, value: V): V? {
        val previous = map.put(key, value)
        while (map.size > maxSize) map.remove(map.keys.first())
        return previous
    }

    fun e(key: K): V? = map.remove(key)
}
