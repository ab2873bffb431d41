/*
 * Composes a style's markdown text in the given scope by calling r0_2.h. It supplies a
 * node-content lambda built on every pass and a MarkdownNodeRenderer kept in the remembered slot.
 */
package app.richtext

import androidx.compose.runtime.Composer
import app.chat3.ChatMessage
import app.chat3.RichTextStyle
import com.google.android.gms.internal.play_billing.r0_2

class RichTextContent(
    val style: RichTextStyle,
    val isEnabled: Boolean,
    val state: Boolean,
    val onLinkClick: ChatMessage,
    val callback: Function1<Any?, Any?>,
    val softWrap: Boolean,
    val selectable: Boolean
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as jc.U_2
        val composer = p2 as Composer
        var changed = (p3 as Number).toInt()
        // Record whether the receiver changed when the caller left it undecided.
        if ((changed and 6) == 0) {
            changed = changed or if (composer.changed(scope)) 4 else 2
        }
        // When the flag check passes while the composer is skipping, the body is skipped and
        // nothing is recomposed.
        if ((changed and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val text = style.text
            val listConfig = dc.c_2(false, true, true)
            // The boolean argument is true only when isEnabled and state are both true.
            val richTextConfig = lc.e_2.a(lc.e_2.k, isEnabled && state, 50, 0.5, true, 484)
            // This is built fresh on every pass with index 0, unlike the renderer below.
            val nodeContent = NodeFlagPredicate(scope, softWrap, selectable, 0)
            composer.startReplaceableGroup(-1633490746)
            val invalid = composer.changedInstance(onLinkClick) or composer.changed(callback)
            var value = composer.rememberedValue()
            // The renderer is replaced only when the message or callback changes, so r0_2.h
            // otherwise keeps getting the same instance.
            if (invalid || value === Composer.Empty) {
                value = MarkdownNodeRenderer(onLinkClick, callback)
                composer.updateRememberedValue(value)
            }
            val nodeRenderer = value as of.d_2
            composer.endReplaceableGroup()
            r0_2.h(
                scope,
                text,
                listConfig,
                richTextConfig,
                nodeContent,
                nodeRenderer,
                null,
                composer,
                (changed and 0xe) or 0x1000,
                32
            )
        }
        return Unit
    }
}
