// Stand-in for a tint style under an obfuscated name: c = its brush, b = its blend mode.
package fe

class x_2(@JvmField val c: androidx.compose.ui.graphics.Brush, @JvmField val b: Int)
