// Stand-in for Compose's DrawScope under its obfuscated name: the real draw scope.
package F3

typealias f_2 = androidx.compose.ui.graphics.drawscope.DrawScope
