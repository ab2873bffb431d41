// Stand-in for the Compose runtime's MutableVector under an invented name: a growable list, with its initial storage.
package collection

class MutableVector(size: Int, content: Array<*>) {
    private val items = ArrayList<Any?>(content.size).apply { addAll(content.take(size)) }

    val size: Int get() = items.size

    fun addAll(index: Int, elements: List<*>) = items.addAll(index, elements)

    fun removeAt(index: Int): Any? = items.removeAt(index)
}
