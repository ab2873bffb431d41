// Stand-ins for lazy-list helpers under obfuscated names: F_2 is an item marker (b = its default), e_2 a key built
// from it; Q_2's a is its one instance, as a static read loads it.
package I2

class F_2 {
    companion object {
        @JvmField val b = F_2()
    }
}

data class e_2(@JvmField val a: Any?)

object Q_2 {
    @JvmField val a = Q_2
}
