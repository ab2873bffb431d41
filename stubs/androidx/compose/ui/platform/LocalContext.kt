// Stand-in for Compose's Android-only LocalContext (the desktop artifacts lack it): the Context that the
// screen host provides to its content.
package androidx.compose.ui.platform

import android.content.Context
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }
