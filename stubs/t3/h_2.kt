// Stand-in for Compose's SaveableStateRegistry under its obfuscated name: a = canBeSaved.
package t3

fun interface h_2 {
    fun a(value: Any?): Boolean
}
