// Stand-in for Compose's Shape under an obfuscated name: the real shape it holds.
package D3

class z0_2(val real: androidx.compose.ui.graphics.Shape)
