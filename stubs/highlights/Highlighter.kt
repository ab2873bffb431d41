// Stand-in for the dev.snipme highlights code analysis: its served jar is Java 21 bytecode, which this Java 17 build
// can't load. It finds a language's keywords, its strings, numbers and comments, and colours them as the darcula
// theme does (keywords bold).
package highlights

enum class CodeLanguage(val lineComment: String, keywords: String) {
    KOTLIN("//", "fun val var class object interface if else when for while return import package null true false is in"),
    JAVA("//", "class interface public private protected static final void int long boolean if else for while return new import package null true false"),
    PYTHON("#", "def class if elif else for while return import from as with lambda None True False and or not in is"),
    JAVASCRIPT("//", "function const let var class if else for while return import export from new null true false"),
    TYPESCRIPT("//", "function const let var class interface type if else for while return import export from new null true false"),
    C("//", "int char long float double void struct if else for while return include define static const"),
    GO("//", "func package import var const type struct if else for range return go defer nil true false"),
    RUST("//", "fn let mut struct enum impl trait if else for while loop match return use pub true false"),
    SHELL("#", "if then else fi for do done while case esac function echo export");

    val keywords = keywords.split(' ').toSet()
}

class Highlight(val start: Int, val end: Int, val rgb: Int, val bold: Boolean)

private val tokens = Regex("(//[^\\n]*|#[^\\n]*)|(\"(?:\\\\.|[^\"\\\\])*\"|'(?:\\\\.|[^'\\\\])*')|\\b(\\d+(?:\\.\\d+)?)\\b|\\b([A-Za-z_]\\w*)\\b")

fun highlight(code: String, language: CodeLanguage): List<Highlight> = tokens.findAll(code).mapNotNull { match ->
    val (comment, string, number, word) = match.destructured
    val range = match.range
    when {
        comment.isNotEmpty() -> if (comment.startsWith(language.lineComment)) Highlight(range.first, range.last + 1, 0x808080, false) else null
        string.isNotEmpty() -> Highlight(range.first, range.last + 1, 0x6A8759, false)
        number.isNotEmpty() -> Highlight(range.first, range.last + 1, 0x6897BB, false)
        word in language.keywords -> Highlight(range.first, range.last + 1, 0xCC7832, true)
        else -> null
    }
}.toList()
