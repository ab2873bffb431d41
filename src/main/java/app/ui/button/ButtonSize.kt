package app.ui.button

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * A size preset of the design system's buttons: the padding around a button's content and around its icon, the
 * icon's size in dp, the modifier that gives the button its minimum size, whether it fills the width, and the
 * colour of a button of this size that is given no style.
 */
abstract class ButtonSize(val contentPadding: PaddingValues, val iconPadding: PaddingValues, val iconSize: Int, val sizeModifier: Modifier) {
    abstract val fillMaxWidth: Boolean

    abstract fun getColor(composer: Composer): Long
}
