/*
 * Caches one draw result per invalidation. The first h0 after a reset runs onDraw on the shared
 * cache through W3.f_2.u and DispatchTask case 0. Every later h0 replays the lambda stored in
 * cache.Y. The callbacks W, Z0, c0, e and y0 all route to invalidateCache, while Y0 does nothing.
 */
package app.drawing

import W3.q_2
import W3.w0
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.LayoutDirection
import app.chat3.P0_2
import w3.s_2

class CachedDrawNode(val cache: h_2, var onDraw: (h_2) -> Any?) : s_2(), w0, d_2, q_2 {
    /**
     * True only while cache.Y holds a result produced by this node's own onDraw run; every
     * invalidateCache resets it.
     */
    var drawn = false

    init {
        cache.x = this
    }

    override fun W() {
        invalidateCache()
    }

    override fun Y0() {
    }

    override fun Z0() {
        invalidateCache()
    }

    override fun a(): u4.d_2 {
        return W3.f_2.y(this).T0
    }

    override fun c0() {
        invalidateCache()
    }

    override fun e() {
        invalidateCache()
    }

    override fun f(): Long {
        return Bc.f_2.J(W3.f_2.w(this, 128).Z)
    }

    fun invalidateCache() {
        drawn = false
        cache.Y = null
        W3.f_2.n(this)
    }

    override fun getLayoutDirection(): LayoutDirection {
        return W3.f_2.y(this).U0
    }

    override fun h0(scope: ContentDrawScope) {
        if (!drawn) {
            // Cleared first so that only a result stored by this onDraw run can pass the null
            // check below.
            cache.Y = null
            W3.f_2.u(this, DispatchTask(0, this, cache))
            if (cache.Y != null) {
                drawn = true
            } else {
                throw P0_2.c(
                    "DrawResult not defined, did you forget to call onDraw?"
                )
            }
        }
        val drawResult: k_2 = cache.Y!!
        drawResult.a.invoke(scope)
    }

    override fun y0() {
        invalidateCache()
    }
}
