// Stand-in for the Kotlin runtime's string concatenation (Intrinsics.stringPlus) under an invented name.
package app.text

object Strings {
    fun concat(first: String, second: String): String = first + second
}
