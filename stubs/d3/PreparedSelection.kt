// Stand-ins for Compose foundation's prepared text selection under obfuscated names: h_2 is a selection over a text
// (g.Y = the text, f = the selection, start high and end low 32 bits) with the boundaries around its end that the
// edit commands use (a = the line's end, b = the line's start, c = the next word's end, d = the previous word's
// start; null when there is none); D0_2 is the one a text field prepares.
package d3

open class h_2(@JvmField val g: h4.i_2, @JvmField val f: Long) {
    private val text get() = g.Y
    private val end get() = f.toInt()

    fun a(): Int? = text.indexOf('\n', end).let { if (it == -1) text.length else it }.takeIf { it != end }

    fun b(): Int? = (text.lastIndexOf('\n', end - 1) + 1).takeIf { it != end }

    fun c(): Int? {
        var i = end
        while (i < text.length && !text[i].isLetterOrDigit()) i++
        while (i < text.length && text[i].isLetterOrDigit()) i++
        return i.takeIf { it != end }
    }

    fun d(): Int? {
        var i = end
        while (i > 0 && !text[i - 1].isLetterOrDigit()) i--
        while (i > 0 && text[i - 1].isLetterOrDigit()) i--
        return i.takeIf { it != end }
    }
}

class D0_2(text: h4.i_2, selection: Long) : h_2(text, selection)
