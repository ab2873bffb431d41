// Stand-in for Compose's ContentDrawScope under its obfuscated name.
package F3

typealias c_2 = androidx.compose.ui.graphics.drawscope.ContentDrawScope
