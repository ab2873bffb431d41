// Stand-in for Compose UI's FontWeight constants under an invented name.
package fonts

object FontWeight {
    @JvmField val semiBold = androidx.compose.ui.text.font.FontWeight.SemiBold
}
