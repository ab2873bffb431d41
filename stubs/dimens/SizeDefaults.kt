// Stand-in for a Compose size default under an invented name.
package dimens

import androidx.compose.ui.unit.dp

object SizeDefaults {
    val value = 0.dp
}
