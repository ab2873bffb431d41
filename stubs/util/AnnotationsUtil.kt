// Stand-in for kotlin's Array.asList() under an obfuscated name.
package util

object AnnotationsUtil {
    fun <T> asList(array: Array<T>): List<T> = array.asList()
}
