// Stand-in for Compose's Android-only LocalContext and LocalConfiguration (the desktop artifacts lack them): the
// Context that the screen host provides to its content, and that Context's configuration.
package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { error("CompositionLocal LocalContext not present") }

val LocalConfiguration = compositionLocalWithComputedDefaultOf<Configuration> { LocalContext.currentValue.resources.configuration }
