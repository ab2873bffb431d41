// Stand-in for a merged function under an obfuscated name: the callback that runs when a binding is removed.
package of

fun interface a_2 {
    fun invoke()
}
