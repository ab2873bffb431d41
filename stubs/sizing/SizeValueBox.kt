// Stand-in for a boxed size value under an invented name.
package sizing

data class SizeValueBox(val value: Float)
