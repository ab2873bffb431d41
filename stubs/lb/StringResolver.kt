// Stand-in for kotlin's buildString(capacity) under an obfuscated name.
package lb

object StringResolver {
    fun build(capacity: Int, text: String): String = StringBuilder(capacity).append(text).toString()

    fun resolve(capacity: Int, text: String): String = build(capacity, text)
}
