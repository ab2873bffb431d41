// Stand-in for an input's value under an invented name.
package input

data class InputValue(@JvmField val text: String)
