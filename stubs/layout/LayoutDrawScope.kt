// Stand-in for Compose's ContentDrawScope under an invented name: the real type.
package layout

typealias LayoutDrawScope = androidx.compose.ui.graphics.drawscope.ContentDrawScope
