// Stand-in for Compose UI's LocalView (Android-only): the View that hosts the composition; setContent provides the
// Activity's decor view.
package androidx.compose.ui.platform

import android.view.View
import androidx.compose.runtime.staticCompositionLocalOf

val LocalView = staticCompositionLocalOf<View> { error("CompositionLocal LocalView not present") }
