// Stand-in for Compose's ContentDrawScope under its obfuscated name (b = drawContent, through the extension in
// app.drawing).
package W3

typealias S_2 = androidx.compose.ui.graphics.drawscope.ContentDrawScope
