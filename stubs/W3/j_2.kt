// Stand-in for Compose UI's layout node factory and setters (ComposeUiNode.Constructor, SetModifier,
// SetResolvedCompositionLocals, SetMeasurePolicy, SetCompositeKeyHash) under an obfuscated name; i_2 and h_2 are
// the factory's and the setters' types.
package W3

import node.NodeSetters

object j_2 {
    @JvmField val b = NodeSetters.constructor
    @JvmField val d = NodeSetters.setModifier
    @JvmField val e = NodeSetters.setLocals
    @JvmField val f = NodeSetters.setMeasurePolicy
    @JvmField val g = NodeSetters.setKeyHash
}

typealias i_2 = Function0<Any>

typealias h_2 = Function2<Any?, Any?, Unit>
