// Stand-in for the dev.snipme highlights code analysis: its served jar is Java 21 bytecode, which this Java 17 build
// can't load. It finds a language's keywords, its strings, numbers, annotations, comments, punctuation and operators
// (ie.p_2 and ge.a_2 name the languages, r0_2.r runs the analysis).
package highlights

import dev.snipme.highlights.model.CodeStructure
import dev.snipme.highlights.model.PhraseLocation

/**
 * One regex pass gives each token at most one kind. A block comment counts only for languages
 * whose line comments start with //, and a line comment only with the language's own mark. A word
 * counts only when it is in the short keyword list given here. The highlights library knows more
 * keywords per language, so a word such as Kotlin's override is left unmarked here.
 */
enum class CodeLanguage(val lineComment: String?, keywords: String) {
    DEFAULT(null, ""),
    C("//", "int char long float double void struct if else for while return include define static const"),
    CPP("//", "int char long float double void bool auto class struct namespace template if else for while return new delete const"),
    DART("//", "void var final const class extends if else for while return import new null true false async await"),
    JAVA("//", "class interface public private protected static final void int long boolean if else for while return new import package null true false"),
    KOTLIN("//", "fun val var class object interface if else when for while return import package null true false is in"),
    RUST("//", "fn let mut struct enum impl trait if else for while loop match return use pub true false"),
    CSHARP("//", "class interface public private static void int string bool var if else for foreach while return new using namespace null true false"),
    COFFEESCRIPT("#", "class if else unless for in of while return then and or not is isnt null true false"),
    JAVASCRIPT("//", "function const let var class if else for while return import export from new null true false"),
    PERL("#", "my our sub if elsif else unless for foreach while return use package"),
    PYTHON("#", "def class if elif else for while return import from as with lambda None True False and or not in is"),
    RUBY("#", "def class module if elsif else unless end do while return require nil true false"),
    SHELL("#", "if then else fi for do done while case esac function echo export"),
    SWIFT("//", "func let var class struct enum protocol if else for while return import nil true false"),
    TYPESCRIPT("//", "function const let var class interface type if else for while return import export from new null true false"),
    GO("//", "func package import var const type struct if else for range return go defer nil true false"),
    PHP("//", "function class public private static if else foreach for while return echo new null true false");

    val keywords = keywords.split(' ').toSet()

    companion object {
        @JvmField
        val Y = entries
    }
}

private val tokens = Regex(
    "(/\\*[\\s\\S]*?\\*/)|(//[^\\n]*|#[^\\n]*)|(\"(?:\\\\.|[^\"\\\\])*\"|'(?:\\\\.|[^'\\\\])*')|(@\\w+)|\\b(\\d+(?:\\.\\d+)?)\\b|\\b([A-Za-z_]\\w*)\\b" +
        "|([{}()\\[\\],;])|([.=+\\-*/%<>&|!?:^~])",
)

/** The phrases of [code] by kind, as [language] reads them (block comments where its line comments start with //). */
fun analyze(code: String, language: CodeLanguage): CodeStructure {
    val kinds = List(8) { ArrayList<PhraseLocation>() }
    for (match in tokens.findAll(code)) {
        val groups = match.groups
        val location = PhraseLocation(match.range.first, match.range.last + 1)
        val kind = when {
            groups[1] != null -> if (language.lineComment == "//") 6 else null
            groups[2] != null -> if (language.lineComment != null && match.value.startsWith(language.lineComment)) 5 else null
            groups[3] != null -> 3
            groups[4] != null -> 7
            groups[5] != null -> 4
            groups[6] != null -> if (match.value in language.keywords) 2 else null
            groups[7] != null -> 1
            else -> 0
        }
        if (kind != null) kinds[kind] += location
    }
    return CodeStructure(kinds[0], kinds[1], kinds[2], kinds[3], kinds[4], kinds[5], kinds[6], kinds[7])
}
