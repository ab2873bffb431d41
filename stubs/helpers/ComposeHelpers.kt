// Stand-in for kotlin's lazy() under an obfuscated name.
package helpers

object ComposeHelpers {
    @JvmStatic
    fun <T> lazy(initializer: () -> T): core.Lazy<T> =
        object : core.Lazy<T>, kotlin.Lazy<T> by kotlin.lazy(initializer) {}
}
