package R0

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import composable.compose

/** A lazy list's item content (kind 1): the entry at an index as its text, bold where it is the [selected] one. */
class p_2(@Suppress("unused") private val kind: Int, private val entries: List<*>, private val selected: k3.g0_2) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val bold = index == selected.f()
        compose(composer as Composer) { Text(entries[index as Int].toString(), fontWeight = if (bold) FontWeight.Bold else null) }
        return Unit
    }
}
