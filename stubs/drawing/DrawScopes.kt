// Stand-in for Compose's DrawScope under invented names: the real type.
package drawing

typealias DrawableScope = androidx.compose.ui.graphics.drawscope.DrawScope

typealias DrawingScope = androidx.compose.ui.graphics.drawscope.DrawScope
