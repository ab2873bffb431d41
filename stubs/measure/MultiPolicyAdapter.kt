// Stand-ins for Compose UI's measure policies and multi-content layouts under decompiled names.
package measure

import androidx.compose.ui.layout.MultiContentMeasurePolicy
import composable.ComposeInternals
import composable.content

typealias MeasurePolicy = androidx.compose.ui.layout.MeasurePolicy
typealias MultiMeasurePolicy = MultiContentMeasurePolicy

class MultiPolicyAdapter(val policy: MultiContentMeasurePolicy) :
    androidx.compose.ui.layout.MeasurePolicy by ComposeInternals.multiContentMeasurePolicy(policy)

/** Case 0: emits each of [contents] as a virtual layout, so that a multi-content policy measures them apart. */
class MultiContentLambda(val kind: Int, val contents: List<*>) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? =
        ComposeInternals.virtualLayouts(contents.map { content(it!!) })
            .invoke(composer as androidx.compose.runtime.Composer, changed as Int)
}
