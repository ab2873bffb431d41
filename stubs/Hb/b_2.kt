// Stand-in for a Decompose state binding under an obfuscated name: the saved state of a key (a) in the state keeper
// (b), with the callback (c) that runs when it is removed.
package Hb

class b_2(@JvmField val a: String?, @JvmField val b: Y8.f_2, @JvmField val c: of.a_2) {
    fun remove() {
        a?.let { b.unregister(it) }
        c.invoke()
    }
}
