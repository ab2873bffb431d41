// Stand-in for Compose UI's IntSize under an invented name (Java callers name the class): a size packed as a Long.
package geometry

class SizeValue(@JvmField val packed: Long) {
    companion object {
        @JvmStatic
        fun areEqual(first: Long, second: Long): Boolean = first == second
    }
}
