// Stand-in for kotlin's listOf(vararg) under an obfuscated name.
package lists

object AnnotatedStringList {
    fun <T> create(vararg items: T): List<T> = items.asList()
}
