// Stand-in for Compose's FontWeight values under an invented name.
package fonts

object FontWeights {
    val Bold = androidx.compose.ui.text.font.FontWeight.Bold
}
