// Stand-in for Compose's MutableVector under an invented name: a growable array; [content] is the backing array.
package collections

@Suppress("UNCHECKED_CAST")
class NodeVector(size: Int, content: Array<out Any?>) {
    var content: Array<Any?> = content as Array<Any?>
        private set
    var size: Int = size
        private set

    fun add(element: Any?) {
        if (size == content.size) content = content.copyOf(maxOf(16, size * 2))
        content[size++] = element
    }

    fun contains(element: Any?): Boolean = indexOf(element) >= 0

    /** Removes the first [element]; false when there was none. */
    fun remove(element: Any?): Boolean {
        val index = indexOf(element)
        if (index < 0) return false
        System.arraycopy(content, index + 1, content, index, size - index - 1)
        content[--size] = null
        return true
    }

    fun removeLast(): Any? = content[--size].also { content[size] = null }

    private fun indexOf(element: Any?): Int = (0 until size).firstOrNull { content[it] == element } ?: -1
}
