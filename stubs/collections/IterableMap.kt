// Stand-in for AndroidX's SafeIterableMap under an invented name: a map that keeps its entries in insertion order.
package collections

class IterableMap<K, V> : LinkedHashMap<K, V>()
