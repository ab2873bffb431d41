// Stand-in for Compose UI's layout node factory and setters (ComposeUiNode.Constructor, SetMeasurePolicy, ...)
// under the decompiled names; the values are the real ones.
package node

import composable.ComposeInternals

/**
 * Five ComposeInternals values, each exposed under two to four field names that all read the same
 * value.
 */
object NodeSetters {
    @JvmField val nodeFactory = ComposeInternals.nodeConstructor
    @JvmField val constructor = ComposeInternals.nodeConstructor
    @JvmField val Constructor = ComposeInternals.nodeConstructor
    @JvmField val factory = ComposeInternals.nodeConstructor
    @JvmField val setPolicy = ComposeInternals.setMeasurePolicy
    @JvmField val setMeasurePolicy = ComposeInternals.setMeasurePolicy
    @JvmField val SetMeasurePolicy = ComposeInternals.setMeasurePolicy
    @JvmField val setLocals = ComposeInternals.setLocals
    @JvmField val setLocalMap = ComposeInternals.setLocals
    @JvmField val SetCompositionLocalMap = ComposeInternals.setLocals
    @JvmField val setModifier = ComposeInternals.setModifier
    @JvmField val SetModifier = ComposeInternals.setModifier
    @JvmField val setKeyHash = ComposeInternals.setKeyHash
    @JvmField val setCompositeKeyHash = ComposeInternals.setKeyHash
    @JvmField val SetCompositeKeyHash = ComposeInternals.setKeyHash
}
