// Stand-in for the emoji and character-break helpers under an obfuscated name: z = the emoji helper when one is
// loaded (none on this host); u = the offset after the character that starts at an index (a surrogate pair counts as
// one), or -1 at the end.
package qh

object h_2 {
    fun interface EmojiHelper {
        fun b(text: CharSequence, index: Int): Int
    }

    @JvmStatic
    fun z(): EmojiHelper? = null

    @JvmStatic
    fun u(index: Int, text: CharSequence): Int =
        if (index >= text.length) -1 else Character.offsetByCodePoints(text, index, 1)
}
