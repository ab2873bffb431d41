// Stand-in for a merged restart lambda under an obfuscated name: recomposes app.util's horizontalPager with the
// values it resolved.
package L2

import androidx.compose.foundation.OverscrollEffect
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

class o_2(
    private val state: J_2,
    private val modifier: Modifier,
    private val contentPadding: F2.F0_2,
    private val pageSize: j_2,
    private val extraPageCount: Int,
    private val spacing: Float,
    private val alignment: Alignment.Vertical,
    private val flingBehavior: C2.k_2,
    private val scrollEnabled: Boolean,
    private val reversed: Boolean,
    private val keyProvider: Function1<*, *>?,
    private val connection: NestedScrollConnection,
    private val snapPosition: C2.s_2,
    private val overscroll: OverscrollEffect,
    private val content: of.d_2,
    private val changed: Int,
    private val changed1: Int,
    private val defaults: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, force: Any?): Any? {
        app.util.horizontalPager(
            state, modifier, contentPadding, pageSize, extraPageCount, spacing, alignment, flingBehavior, scrollEnabled,
            reversed, keyProvider, connection, snapPosition, overscroll, content, composer as Composer, changed or 1,
            changed1, defaults,
        )
        return Unit
    }
}
