// Stand-in for the LaTeX renderer's internals (a rendering library) under invented names: the renderer holds its
// current theme (the formula's base [Theme.height]); a rendered block keeps the id of its back source.
package markdown

class MarkdownRenderer(private val theme: Theme?) {
    class Theme(val height: Float)

    fun current(): Theme? = theme
}

class RenderedBlock(val backSourceId: Int)
