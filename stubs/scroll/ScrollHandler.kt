// Stand-in for a scrollable state's scrollBy under an invented name: it consumes what it can of [delta].
package scroll

fun interface ScrollHandler {
    fun scrollBy(delta: Float): Float
}
