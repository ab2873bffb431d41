// Stand-in for a paging library's lazy items under an invented name: the item at an index.
package sources

class ItemSource<T>(private val items: List<T>) {
    fun get(index: Int): T = items[index]
}
