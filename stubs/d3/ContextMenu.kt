// Stand-ins for Compose foundation's selection-container pieces under obfuscated names (DispatchLambda kinds 22-24):
// p_2 a selectable text (a = its id, i() = its text); L_2 the manager's actions by kind (5 copy, 6 = whether the
// menu closes after Select All: when nothing is left to copy, 7 select all); s0_2 a menu item's click (runs the
// action, then closes the menu unless the close check says no); K the suspending copy of a text to the clipboard.
package d3

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.CoroutineScope

class p_2(@JvmField val a: Long, private val text: h4.i_2) {
    fun i(): h4.i_2 = text
}

class L_2(private val manager: p0_2, private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        5 -> manager.c()
        6 -> !manager.l()
        else -> {
            val selectables = manager.a.e(manager.n())
            if (selectables.isNotEmpty()) {
                manager.p(p0_2.Selection(p0_2.Anchor(0, 0L), p0_2.Anchor(selectables.last().i().Y.length, 0L)))
            }
            Unit
        }
    }
}

class s0_2(private val action: Function0<Any?>, private val closes: Function0<Any?>?, @Suppress("unused") private val kind: Int) :
    Function1<TextContextMenuSession, Unit> {
    override fun invoke(session: TextContextMenuSession) {
        action()
        if (closes?.invoke() != false) session.close()
    }
}

class K(private val clipboard: ClipboardManager, private val text: h4.i_2, @Suppress("UNUSED_PARAMETER") completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = clipboard.setText(AnnotatedString(text.text))
}
