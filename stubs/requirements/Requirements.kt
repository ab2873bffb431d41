// Stand-in for Compose's requirement failure under an invented name.
package requirements

object Requirements {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
