// Stand-in for Android's FontScaleConverterFactory under an obfuscated name: this host has no non-linear font-scale
// tables, so there is no converter for any scale and callers take the linear one.
package v4

object b_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(fontScale: Float): u4.u? = null
}
