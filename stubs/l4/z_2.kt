// Stand-in for Compose's FontLoadingStrategy under its obfuscated name: a = equals.
package l4

object z_2 {
    @JvmStatic
    fun a(first: Int, second: Int): Boolean = first == second
}
