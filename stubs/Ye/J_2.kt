// Stand-in for kotlin's Unit under its obfuscated name: a is the one value.
package Ye

object J_2 {
    @JvmField
    val a: J_2 = this
}
