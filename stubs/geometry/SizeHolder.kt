// Stand-in for Compose's Size under an invented name: width and height packed as float bits (width high).
package geometry

data class SizeHolder(val packedValue: Long)
