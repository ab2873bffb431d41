package singletons

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import component.ScreenComponent
import screens.ScreenContent

object ComposableSingletons {
    /** A child's content: the screen of its component. */
    @JvmField val stackContent: (Any?, Composer, Int) -> Unit = { child, composer, _ ->
        if (child is ScreenComponent) ScreenContent.content(child, Modifier, composer, 0)
    }
}
