// Stand-in for a visibility listener under an obfuscated name: b = onVisibilityChanged.
package I

fun interface u0_2 {
    fun b(visible: Boolean)
}
