// Stand-in for Compose's GraphicsLayerScope under its obfuscated name: M0 is the size (width high, height low
// 32 bits, as float bits); h, i = scaleX, scaleY; o = transformOrigin; l = shape; d = clip.
package D3

class v0(@JvmField val M0: Long) {
    var scaleX = 1f
    var scaleY = 1f
    var transformOrigin = s0_2.i(0.5f, 0.5f)
    var shape: Any? = null
    var clip = false

    fun h(value: Float) { scaleX = value }
    fun i(value: Float) { scaleY = value }
    fun o(value: Long) { transformOrigin = value }
    fun l(value: Any?) { shape = value }
    fun d(value: Boolean) { clip = value }
}
