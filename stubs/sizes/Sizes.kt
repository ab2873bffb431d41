// Stand-ins for a library's size values under invented names: a non-negative dimension and a pair of them.
package sizes

data class Dimension(val value: Int)

data class DimensionPair(val first: Dimension, val second: Dimension)
