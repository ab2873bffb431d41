package app.common

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import app.banner.BannerComponent

/** Calls the member of [target] its [kind] names: kind 16, dismisses a banner. */
class BoundCall(val kind: Int, private val target: Any) : () -> Unit {
    override fun invoke() = (target as BannerComponent).dismiss()
}

/** The list content its [kind] names, built from [state]: kind 6, one text per entry of the state's list. */
class StateLambda(private val state: MutableState<*>, val kind: Int) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) = scope.items((state.value as? List<*>).orEmpty()) { Text(it.toString()) }
}
