package clicks

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** Makes a modifier clickable with the given action (kind 7). */
class ClickTransform(private val kind: Int) : (Modifier, () -> Unit) -> Modifier {
    override fun invoke(modifier: Modifier, onClick: () -> Unit) = modifier.clickable(onClick = onClick)
}
