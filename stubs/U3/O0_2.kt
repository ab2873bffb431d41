// Stand-in for Compose UI's findRootCoordinates under an obfuscated name: h gives the root, whose K =
// transformFrom (the matrix that maps the given coordinates into the root's).
package U3

import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.findRootCoordinates

object O0_2 {
    class Root(private val root: LayoutCoordinates) {
        fun K(from: LayoutCoordinates, matrix: Matrix) = root.transformFrom(from, matrix)
    }

    @JvmStatic
    fun h(coordinates: LayoutCoordinates): Root = Root(coordinates.findRootCoordinates())
}
