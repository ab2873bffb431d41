// Stand-in for a text-layout default under an obfuscated name: b is its one instance, as a static read loads it.
package P2

object y_2 {
    @JvmField val b = y_2
}
