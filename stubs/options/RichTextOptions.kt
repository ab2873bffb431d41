// Stand-ins for the rich-text library's render options and markdown animation state under invented names: whether
// text animates in as it streams, and the nodes that have already been shown.
package options

class RichTextRenderOptions(val animate: Boolean = false)

class MarkdownAnimationState {
    val shown = mutableSetOf<Any>()
}
