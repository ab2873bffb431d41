// Stand-in for Compose's Placeable under its obfuscated name: the real placeable, with x = width, Y = height.
package U3

open class A0_2(@JvmField val real: androidx.compose.ui.layout.Placeable) {
    val x: Int get() = real.width
    val Y: Int get() = real.height
}
