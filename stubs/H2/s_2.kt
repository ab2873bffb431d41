// Stand-in for a pager's state under an obfuscated name: y0 = its current page; t moves to a page (the current one
// becomes it) and gives the page it left.
package H2

class s_2(@JvmField var y0: Int = 0) {
    @Suppress("UNUSED_PARAMETER")
    fun t(page: Int, from: Int): Int {
        val left = y0
        y0 = page
        return left
    }
}
