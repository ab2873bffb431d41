package spacing

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composable.compose

/** The app's spacing: a screen's padding and the small gap between stacked texts. */
object Spacing {
    @JvmStatic
    fun screenPadding(modifier: Modifier): Modifier = modifier.padding(24.dp)

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun smallGap(composer: Composer, changed: Int) = compose(composer) { Spacer(Modifier.height(8.dp)) }
}
