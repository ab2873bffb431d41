// Stand-in for a gesture default under an obfuscated name: a is its one instance, as a static read loads it.
package B2

object P_2 {
    @JvmField val a = P_2
}
