// Stand-in for Compose's Shape under its obfuscated name.
package D3

typealias r0_2 = androidx.compose.ui.graphics.Shape
