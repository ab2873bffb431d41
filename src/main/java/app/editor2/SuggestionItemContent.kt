/*
 * Emits one p0.X_2.b call with fixed colors, scaffold state and navigation callback, choosing the
 * receiver type and the modifier by kind. Only kind 0 has a path that can skip the call.
 */
package app.editor2

import Ye.J_2
import androidx.compose.animation.AnimatedVisibilityScope
import app.imagefeed.Y_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import d0.W0_2
import k3.t_2
class SuggestionItemContent(
    val topAppBarColors: W0_2,
    val scaffoldState: Y_2,
    val onNavigate: Function1<Any?, Any?>,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        val unit = J_2.a
        // Kind 0 runs as a lazy list item. Every other kind receives an AnimatedVisibilityScope receiver instead.
        when (kind) {
            0 -> {
                obj as LazyItemScope
                val composer = obj2 as Composer
                val changed = (obj3 as Number).toInt()
                // Skip when nothing changed and the composer allows skipping
                if ((changed and 0x11) == 16) {
                    val composerImpl = composer as t_2
                    if (composerImpl.z()) {
                        composerImpl.Q()
                        return unit
                    }
                }
                // Only the second of c_2.o's four values is nonzero, at 12, applied over d_2.d
                // with 1.0.
                val modifier = androidx.compose.foundation.layout.c_2.o(
                    androidx.compose.foundation.layout.d_2.d(Modifier.Companion, 1.0f), 0.0f, 12f, 0.0f, 0.0f, 13)
                p0.X_2.b(topAppBarColors, scaffoldState, onNavigate, modifier, composer, 3144)
                return unit
            }
            else -> {
                obj as AnimatedVisibilityScope
                val composer = obj2 as Composer
                (obj3 as Number).toInt()
                // Here c_2.k receives the single value 12. This path has no skip test, so every
                // call reaches p0.X_2.b.
                val modifier = androidx.compose.foundation.layout.c_2.k(
                    androidx.compose.foundation.layout.d_2.d(Modifier.Companion, 1.0f), 12f)
                p0.X_2.b(topAppBarColors, scaffoldState, onNavigate, modifier, composer, 3144)
                return unit
            }
        }
    }
}
