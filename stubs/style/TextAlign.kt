// Stand-in for Compose UI's TextAlign under an invented name: its Companion, and a TextAlign from its number
// (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End).
package style

object TextAlign {
    @JvmField val Companion = androidx.compose.ui.text.style.TextAlign.Companion

    operator fun invoke(value: Int): androidx.compose.ui.text.style.TextAlign =
        androidx.compose.ui.text.style.TextAlign.values().first { it.toString() == names[value] }

    private val names = mapOf(1 to "Left", 2 to "Right", 3 to "Center", 4 to "Justify", 5 to "Start", 6 to "End")
}
