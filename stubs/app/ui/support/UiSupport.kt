// Stand-ins for Compose foundation's fractional size modifiers and for the window insets' rounded corners (Android 12)
// under invented names.
package app.ui.support

import android.view.RoundedCorner
import android.view.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier

object LayoutHelpers {
    /** The modifier at [widthFraction] of the width and [heightFraction] of the height it is given. */
    @JvmStatic
    fun scaled(widthFraction: Float, heightFraction: Float, modifier: Modifier): Modifier =
        modifier.fillMaxWidth(widthFraction).fillMaxHeight(heightFraction)
}

object MessagingUiUtils {
    @JvmStatic fun topLeftCorner(insets: WindowInsets): RoundedCorner? = insets.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT)
    @JvmStatic fun topRightCorner(insets: WindowInsets): RoundedCorner? = insets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT)
    @JvmStatic fun bottomRightCorner(insets: WindowInsets): RoundedCorner? = insets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT)
    @JvmStatic fun bottomLeftCorner(insets: WindowInsets): RoundedCorner? = insets.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT)
}
