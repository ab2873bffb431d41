// Stand-ins for the code highlighter's model classes and their generated serializers under obfuscated names (the model
// is dev.snipme's, stubs/dev/snipme), its languages (p_2, highlights.CodeLanguage; Y lists them) and its colour themes
// (s_2.a(dark) gives them by name, r_2 is one).
package ie

import dev.snipme.highlights.model.BoldHighlight
import dev.snipme.highlights.model.CodeHighlight
import dev.snipme.highlights.model.ColorHighlight
import dev.snipme.highlights.model.PhraseLocation

typealias c_2 = BoldHighlight

typealias k_2 = ColorHighlight

typealias e_2 = CodeHighlight

typealias p_2 = highlights.CodeLanguage

/** BoldHighlight's serializer. */
object a_2 {
    @JvmField
    val a = BoldHighlight.serializer()
}

/** ColorHighlight's serializer. */
object i_2 {
    @JvmField
    val a = ColorHighlight.serializer()
}

/** PhraseLocation's serializer. */
object l_2 {
    @JvmField
    val a = PhraseLocation.serializer()
}

/** A colour theme, packed RGB by kind of phrase: d strings, e literals, f line comments, g annotations, h block comments, i punctuation, j marks. */
class r_2(
    @JvmField val d: Int, @JvmField val e: Int, @JvmField val f: Int, @JvmField val g: Int, @JvmField val h: Int, @JvmField val i: Int,
    @JvmField val j: Int,
)

object s_2 {
    /** The themes for a dark or light background, by name: darcula. */
    @JvmStatic
    fun a(dark: Boolean): Map<String, r_2> = mapOf(
        "darcula" to if (dark) r_2(0x6A8759, 0x6897BB, 0x808080, 0xBBB529, 0x629755, 0xCC7832, 0xA9B7C6)
        else r_2(0x067D17, 0x1750EB, 0x8C8C8C, 0x9E880D, 0x8C8C8C, 0x0033B3, 0x080808),
    )
}
