// Stand-in for Compose's async TypefaceResult under its obfuscated name: the loader's current typeface, never cached.
package l4

class T_2(private val loader: h_2) : V_2 {
    override val value: Any? get() = loader.current

    override fun a(): Boolean = false
}
