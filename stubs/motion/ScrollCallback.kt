// Stand-in for a scroll-dispatch callback under an invented name: scrolls by a delta, and gives the offset to apply.
package motion

interface ScrollCallback {
    fun scrollBy(f: Float): Float

    fun getScrollOffset(f: Float, f2: Float): Float
}
