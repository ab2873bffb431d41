// Stand-in for kotlin's Unit under an obfuscated name: a is the Unit value.
package Ye

object J_2 {
    @JvmField
    val a: Unit = Unit
}
