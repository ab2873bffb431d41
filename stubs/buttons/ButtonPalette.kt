// Stand-in for material3's button colours under an invented name: a palette's container and content colours in the
// current theme.
package buttons

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import composable.composeValue

class ButtonPalette private constructor(private val tonal: Boolean) {
    fun containerColor(composer: Composer): Long = composeValue(composer) {
        if (tonal) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.primary
    }.value.toLong()

    fun contentColor(composer: Composer): Long = composeValue(composer) {
        if (tonal) MaterialTheme.colorScheme.onSecondaryContainer else MaterialTheme.colorScheme.onPrimary
    }.value.toLong()

    companion object {
        @JvmField val standard = ButtonPalette(tonal = true)
    }
}
