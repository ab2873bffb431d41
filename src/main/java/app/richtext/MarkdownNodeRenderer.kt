/*
 * Adapts a four-argument callback to MarkdownRenderer.render. It ignores the first argument, casts
 * the other three and passes them on with the stored message and callback.
 */
package app.richtext

import app.chat3.ChatMessage
import renderer.MarkdownRenderer

class MarkdownNodeRenderer(val message: ChatMessage, val callback: Function1<Any?, Any?>) : of.d_2 {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val node = p2 as ic.F_2
        val richTextStringBuilder = p3 as lc.f_2
        val defaultContent = p4 as of.a_2
        return MarkdownRenderer.render(message, callback, node, richTextStringBuilder, defaultContent)
    }
}
