// Stand-ins for Compose foundation's layout pieces under invented names: Box and Column measure policies, padding
// values, an empty box, the status-bar padding, and a merged lambda class of library code (kind 13: a value passed
// through; kind 18: CoroutineContext.plus's fold step).
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import composable.compose
import kotlin.coroutines.CoroutineContext

typealias ContentPadding = androidx.compose.foundation.layout.PaddingValues
typealias WindowPadding = androidx.compose.foundation.layout.PaddingValues

object BoxLayout {
    @JvmStatic
    fun box(modifier: Modifier, composer: Composer, changed: Int) = compose(composer) { Box(modifier) }

    @JvmStatic
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        BoxPolicies.boxMeasurePolicy(alignment, propagateMinConstraints)
}

object ColumnLayout {
    @JvmStatic
    fun measurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        ColumnPolicies.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

object LayoutHelpers {
    @JvmStatic
    fun emptyBox(composer: Composer, modifier: Modifier) = compose(composer) { Box(modifier) }

    @JvmStatic
    fun statusBarsPadding(modifier: Modifier): Modifier = modifier.statusBarsPadding()
}

class SharedLambda(val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = when (kind) {
        18 -> plus(first as CoroutineContext, second as CoroutineContext.Element)
        else -> first
    }

    /** Adds [element] to [acc] in place of an element with its key. */
    private fun plus(acc: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        val removed = acc.minusKey(element.key)
        return if (removed === kotlin.coroutines.EmptyCoroutineContext) element else removed + element
    }
}
