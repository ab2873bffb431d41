// Stand-in for Compose's Modifier.Node under its obfuscated name: a real node (a delegating one, so that W3.n_2 can
// hand work to delegates) whose detach and reset come to Y0 and Z0, with the chain fields that the decompiled walks
// read: Z = its kind set, y0 = the kinds of it and the nodes below it, z0 = its parent in the chain, A0 = the next
// delegate, I0 = whether it is attached.
package w3

import androidx.compose.ui.node.DelegatingNode

abstract class s_2 : DelegatingNode() {
    @JvmField var Z = 0

    @JvmField var y0 = 0

    @JvmField var z0: s_2? = null

    @JvmField var A0: s_2? = null

    val I0: Boolean get() = isAttached

    open fun Y0() {}

    open fun Z0() {}

    override fun onDetach() = Y0()

    override fun onReset() = Z0()
}
