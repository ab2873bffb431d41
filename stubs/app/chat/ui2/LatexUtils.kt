// Stand-in for Moshi's JsonAdapter, the base of the generated *JsonAdapter classes, under its
// obfuscated names (Java callers name LatexUtils, so it is the class). Those adapters keep only
// their toString here, so the base offers no conversion.
package app.chat.ui2

open class LatexUtils

typealias Z_2 = LatexUtils
