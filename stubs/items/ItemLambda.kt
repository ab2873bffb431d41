// Stand-in for a pane's slot content under an invented name: kind 22 runs the slot (modifier, composer, changed)
// with its modifier.
package items

import runtime.ComposerImpl

class ItemLambda(val kind: Int, val modifier: androidx.compose.ui.Modifier, val slot: Function3<*, *, *, *>) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? =
        (slot as Function3<Any?, Any?, Any?, Any?>)(modifier, ComposerImpl.wrap(composer as androidx.compose.runtime.Composer), 0)
}
