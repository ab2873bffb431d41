// Stand-in for Compose's key event and its helpers under invented names: the Android key event it wraps, and its
// type as Compose numbers it (0 unknown, 1 key up, 2 key down); the colour theme that follows the system.
package input

import android.view.KeyEvent

class KeyInput(val nativeEvent: KeyEvent)

object InputSupport {
    /** The colour theme that follows the system: lights out when the system is dark. */
    fun defaultColorTheme(composer: androidx.compose.runtime.Composer): colors.ColorTheme {
        var dark = false
        composable.compose(composer) { dark = androidx.compose.foundation.isSystemInDarkTheme() }
        return if (dark) colors.ColorTheme.LIGHTS_OUT else colors.ColorTheme.STANDARD
    }

    fun keyEventType(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}

object KeyEventTypes {
    fun sameType(type: Int, other: Int): Boolean = type == other
}
