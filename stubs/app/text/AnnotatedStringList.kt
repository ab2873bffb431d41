// Stand-in for kotlin's listOf(element) under an invented name: from = the list of the one value.
package app.text

object AnnotatedStringList {
    @JvmStatic
    fun from(value: Any?): List<Any?> = listOf(value)
}
