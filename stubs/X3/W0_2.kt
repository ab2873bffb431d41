// Stand-in for a Compose UI node under an obfuscated name: x takes a float value through g.
package X3

interface W0_2 {
    val x: FloatTarget

    interface FloatTarget {
        fun g(value: Float)
    }
}
