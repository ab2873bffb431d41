package F

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composable.compose

/** items(list)'s key lambda (kind 4): the key of the entry at an index, by [keySelector]. */
class U_2(@Suppress("unused") private val kind: Int, private val keySelector: Function1<Any?, Any?>, private val entries: List<Any?>) :
    Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? = keySelector(entries[index as Int])
}

/** items(list)'s content-type lambda (kind 4): no content type, the default, for every entry. */
class V_2(@Suppress("unused") private val kind: Int, @Suppress("unused") private val entries: List<Any?>) : Function1<Any?, Any?> {
    override fun invoke(index: Any?): Any? = null
}

/** items(list)'s item content (kind 1): the entry at an index as its text; a click hands it to [onClick]. */
class W_2(private val entries: List<Any?>, @Suppress("unused") private val kind: Int, private val onClick: Function1<Any?, Any?>) :
    Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, index: Any?, composer: Any?, changed: Any?): Any? {
        val entry = entries[index as Int]
        compose(composer as Composer) { Text(entry.toString(), Modifier.clickable { onClick(entry) }) }
        return Unit
    }
}
