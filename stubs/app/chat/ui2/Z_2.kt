// Stand-in for Moshi's JsonAdapter, the base of the generated *JsonAdapter classes, under its
// obfuscated names. Those adapters keep only their toString here, so the base offers no conversion.
package app.chat.ui2

open class Z_2

typealias LatexUtils = Z_2
