// Stand-in for Compose foundation's pager PageSize under an obfuscated name: the companion's a = a page fills the
// pager.
package L2

open class j_2 {
    companion object {
        @JvmField val a = j_2()
    }
}
