// Stand-in for kotlin's CharSequence.isBlank under an invented name.
package strings

object StringUtils {
    @JvmStatic
    fun isBlank(text: String): Boolean = text.isBlank()
}
