package theme

import androidx.compose.runtime.staticCompositionLocalOf

/** The design system's border widths, in dp. */
object BorderWidths {
    @JvmField val thin: Float = 1f
}

/** The design system's corner radii, in dp. */
object CornerRadii {
    @JvmField val medium: Float = 12f
}

/** What a screen is drawn in: the host's scope, handed down to the screen's parts. */
interface ScreenScope

/** The scope of the screens the root's screen host draws. */
object HostScreenScope : ScreenScope

/** Requests focus on [focusRequester] once the effect starts. */
class RequestFocusEffect(private val focusRequester: androidx.compose.ui.focus.FocusRequester, private val completion: Any?) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        runCatching { focusRequester.requestFocus() }
        return Unit
    }
}

object SnackbarLocals {
    /** The snackbar host of the screen. */
    @JvmField val host = staticCompositionLocalOf { androidx.compose.material3.SnackbarHostState() }
}
