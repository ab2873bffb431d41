// Stand-ins for Compose UI's platform locals and Android's view and window-bounds helpers under invented names:
// inspection mode, the focus manager, the hosting view, and the current window's bounds by API level.
package platform

import android.app.Activity
import android.graphics.Rect

object InspectionModeLocal {
    @JvmField val local = androidx.compose.ui.platform.LocalInspectionMode
}

object UiLocals {
    @JvmField val focusManager = androidx.compose.ui.platform.LocalFocusManager
}

/** The view that hosts a composition (ComposeView on Android). */
typealias ComposeView = android.view.View

/** Reads the bounds of an Activity's window. */
fun interface WindowBoundsCalculator {
    fun bounds(activity: Activity): Rect
}

object WindowBoundsApi30 {
    /** API 30 and later: the window manager's current window metrics. */
    @JvmField val calculator = WindowBoundsCalculator { activity -> Rect(activity.windowManager.currentWindowMetrics.bounds) }
}

object WindowBoundsLegacy {
    /** Before API 30: the display size the decor view sits in. */
    @JvmField val base = WindowBoundsCalculator { activity ->
        val decor = activity.window.decorView
        val rect = Rect()
        decor.getWindowVisibleDisplayFrame(rect)
        if (rect.isEmpty) Rect(0, 0, decor.width, decor.height) else rect
    }

    @JvmField val api29 = base
}
