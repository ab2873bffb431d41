// Stand-in for the code highlighter's model (dev.snipme highlights): its served jar is Java 21 bytecode, which this Java
// 17 run can't load. A highlight colours (rgb c) or bolds a phrase of code, from index a to b; a code's structure lists
// its phrases by kind. ie.* are their obfuscated names.
package dev.snipme.highlights.model

import kotlinx.serialization.Serializable

@Serializable
class PhraseLocation(@JvmField val a: Int, @JvmField val b: Int)

@Serializable
sealed class CodeHighlight {
    abstract val location: PhraseLocation

    fun a(): PhraseLocation = location
}

@Serializable
class BoldHighlight(override val location: PhraseLocation) : CodeHighlight()

@Serializable
class ColorHighlight(@JvmField val c: Int, override val location: PhraseLocation) : CodeHighlight()

/**
 * A code's phrases by kind: a marks (operators), b punctuation, c keywords, d strings, e_3 literals (numbers), f line
 * comments, g block comments, h annotations.
 */
class CodeStructure(
    @JvmField val a: List<PhraseLocation>, @JvmField val b: List<PhraseLocation>, @JvmField val c: List<PhraseLocation>,
    @JvmField val d: List<PhraseLocation>, @JvmField val e_3: List<PhraseLocation>, @JvmField val f: List<PhraseLocation>,
    @JvmField val g: List<PhraseLocation>, @JvmField val h: List<PhraseLocation>,
)
