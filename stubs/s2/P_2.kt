// Stand-in for androidx.collection's MutableScatterMap under its obfuscated name: g = get.
package s2

class P_2<K, V> : HashMap<K, V>() {
    fun g(key: K): V? = get(key)
}
