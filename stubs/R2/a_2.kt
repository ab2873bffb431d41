// Stand-in for Compose's DrawScope under an obfuscated name.
package R2

typealias a_2 = androidx.compose.ui.graphics.drawscope.DrawScope
