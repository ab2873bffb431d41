// Stand-in for kotlin's CharSequence.isBlank under an invented name.
package strings

object Blanks {
    @JvmStatic
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
