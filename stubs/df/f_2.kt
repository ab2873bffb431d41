// Stand-in for Compose's typeface finisher under an obfuscated name: the loaded typeface as it is (variation
// settings and synthesis are not applied by this host).
package df

object f_2 {
    @JvmStatic
    fun w(settings: Any?, loaded: Any?, font: Any?, weight: l4.H_2, style: Int): Any? = loaded
}
