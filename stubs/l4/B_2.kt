// Stand-in for Compose's FontStyle under its obfuscated name: a = equals.
package l4

object B_2 {
    @JvmStatic
    fun a(first: Int, second: Int): Boolean = first == second
}
