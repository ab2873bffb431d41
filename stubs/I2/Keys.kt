// Stand-ins for lazy-list helpers under obfuscated names: F_2 is an item marker (b = its default), e_2 an item's span
// (a; one slot when made from a marker); Q_2's a is its one instance, as a static read loads it.
package I2

class F_2 {
    companion object {
        @JvmField val b = F_2()
    }
}

data class e_2(@JvmField val a: Long) {
    /** A span made from a span scope's value: its number, else one slot. */
    constructor(span: Any?) : this((span as? Number)?.toLong() ?: 1L)
}

object Q_2 {
    @JvmField val a = Q_2
}
