// Stand-in for Kotlin's IntRange under an obfuscated name; made with a step, as the decompiled code calls its
// constructor, it is the range (a range's step is always 1).
package uf

typealias l_2 = IntRange

@Suppress("UNUSED_PARAMETER")
fun l_2(start: Int, endInclusive: Int, step: Int): IntRange = IntRange(start, endInclusive)
