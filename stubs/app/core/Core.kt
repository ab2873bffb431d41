// Stand-ins for kotlin's Unit and a gradient's colour stop (an offset and a colour, as GradientMesh takes them) under
// invented names.
package app.core

typealias Unit = kotlin.Unit

typealias ColorStop = Pair<geometry.OffsetValueBox, graphics.ColorValue>
