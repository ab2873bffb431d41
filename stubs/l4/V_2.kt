// Stand-in for Compose's TypefaceResult under its obfuscated name: a() = whether it may be cached.
package l4

interface V_2 {
    val value: Any?

    fun a(): Boolean
}
