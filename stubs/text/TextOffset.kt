// Stand-in for a text offset under an invented name.
package text

data class TextOffset(@JvmField val offset: Int)
