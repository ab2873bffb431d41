// Stand-in for kotlin's listOf(vararg) under another invented name (lists.AnnotatedStringList is the first; Java
// callers need a class).
package util

object AnnotatedStringList {
    @JvmStatic
    fun <T> listOf(vararg items: T): List<T> = lists.AnnotatedStringList.create(*items)
}
