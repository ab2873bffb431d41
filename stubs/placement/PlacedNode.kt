// Stand-in for Compose UI's placed-node record under an invented name: its corners (packed ints) in the layout node's
// outer coordinates, its clip size and z-index, the node and its transforms.
package placement

import layout.LayoutTarget

class PlacedNode(
    val topLeft: Long, val bottomRight: Long, val width: Long, val height: Long, val zIndex: Long,
    val node: LayoutTarget, val transforms: FloatArray,
)
