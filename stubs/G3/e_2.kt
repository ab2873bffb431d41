// Stand-in for Compose's GraphicsLayer under its obfuscated name: the real layer.
package G3

typealias e_2 = androidx.compose.ui.graphics.layer.GraphicsLayer
