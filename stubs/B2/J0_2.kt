// Stand-in for a press gesture's target under an obfuscated name: the positions it was pressed at.
package B2

class J0_2 {
    @JvmField val presses = ArrayList<C3.e_2>()
}
