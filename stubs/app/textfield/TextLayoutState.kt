// Stand-in for Compose foundation's text-field layout state under the decompiled name: the coordinates of the text
// layout node, and those of the inner and outer (decoration) nodes around it, each set when its node is placed.
package app.textfield

import androidx.compose.runtime.mutableStateOf
import layout.LayoutCoords

class TextLayoutState {
    var textCoordinates: LayoutCoords? = null

    val innerCoordinatesState = mutableStateOf<LayoutCoords?>(null)
    val outerCoordinatesState = mutableStateOf<LayoutCoords?>(null)

    fun coordinates(): LayoutCoords? = textCoordinates
}
