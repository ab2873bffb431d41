// Stand-in for Compose's GraphicsLayerScope under its obfuscated name: M0 is the size (width high, height low
// 32 bits, as float bits), N0 the density (a = its value, as is the scope's a()); h, i = scaleX, scaleY;
// r, s = translationX, translationY; g = rotationZ; o = transformOrigin; k = shadowElevation; l = shape; d = clip;
// c, m = ambient and spot shadow colors; e = renderEffect.
package D3

class v0(@JvmField val M0: Long, @JvmField val N0: Density = Density(1f)) {
    var scaleX = 1f
    var scaleY = 1f
    var translationX = 0f
    var translationY = 0f
    var rotationZ = 0f
    var transformOrigin = s0_2.i(0.5f, 0.5f)
    var shadowElevation = 0f
    var shape: Any? = null
    var clip = false
    var ambientShadowColor = D_2.b
    var spotShadowColor = D_2.b
    var renderEffect: t_2? = null

    fun a(): Float = N0.a()
    fun h(value: Float) { scaleX = value }
    fun i(value: Float) { scaleY = value }
    fun r(value: Float) { translationX = value }
    fun s(value: Float) { translationY = value }
    fun g(value: Float) { rotationZ = value }
    fun o(value: Long) { transformOrigin = value }
    fun k(value: Float) { shadowElevation = value }
    fun l(value: Any?) { shape = value }
    fun d(value: Boolean) { clip = value }
    fun c(value: Long) { ambientShadowColor = value }
    fun m(value: Long) { spotShadowColor = value }
    fun e(value: t_2?) { renderEffect = value }

    /** A density: a = pixels per dp. */
    class Density(private val density: Float) {
        fun a(): Float = density
    }
}
