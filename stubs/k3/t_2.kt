// Stand-in for the Compose runtime's composer under its obfuscated name: the one wrapper that ComposerImpl.wrap
// creates (see runtime/ComposerImpl.kt), with the obfuscated members the decompiled code calls; z0_2 is the type of
// its composition local map.
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package k3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap

class t_2(real: Composer) : runtime.ComposerImpl(real) {
    /** startRestartGroup */
    fun Y(key: Int): t_2 {
        startRestartGroup(key)
        return this
    }

    /** endRestartGroup: the block later set on the returned scope's [H0_2.d] runs on recomposition. */
    fun r(): H0_2? {
        val scope = endRestartGroup() ?: return null
        val holder = H0_2()
        scope.updateScope { c, changed -> holder.restart(c, changed) }
        return holder
    }

    fun <T> j(local: CompositionLocal<T>): T = consume(local)

    @Suppress("UNCHECKED_CAST")
    fun j(local: v1_2): Any? = consume(local.real as CompositionLocal<Any?>)

    /** skipping */
    fun z(): Boolean = skipping

    /** skipToGroupEnd */
    fun Q() = skipToGroupEnd()

    fun f(value: Any?): Boolean = changed(value)
    fun g(value: Boolean): Boolean = changed(value)
    fun d(value: Int): Boolean = changed(value)
    fun h(value: Any?): Boolean = changedInstance(value)

    /** rememberedValue / updateRememberedValue */
    fun K(): Any? = rememberedValue()
    fun h0(value: Any?) = updateRememberedValue(value)

    /** inserting, compositeKeyHashCode, currentCompositionLocalMap */
    val S: Boolean get() = inserting
    val T: Long get() = compositeKeyHashCode
    fun l(): CompositionLocalMap = currentCompositionLocalMap

    /** startReusableNode, createNode, useNode */
    fun a0() = startReusableNode()
    fun <T> k(factory: () -> T) = createNode(factory)
    fun k0() = useNode()

    /** startDefaults, defaultsInvalid, endDefaults */
    fun S() = startDefaults()
    fun x(): Boolean = defaultsInvalid
    fun q() = endDefaults()
}

typealias z0_2 = CompositionLocalMap
