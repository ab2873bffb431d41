// Stand-in for Compose's immutable TypefaceResult under its obfuscated name.
package l4

data class U_2(override val value: Any?, private val cacheable: Boolean) : V_2 {
    override fun a(): Boolean = cacheable
}
