// Stand-in for androidx.activity's compose locals (a Google-Maven AAR): the Activity and the back dispatcher's owner
// that setContent provides.
package androidx.activity.compose

import android.app.Activity
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.runtime.staticCompositionLocalOf

val LocalActivity = staticCompositionLocalOf<Activity?> { null }

val LocalOnBackPressedDispatcherOwner = staticCompositionLocalOf<OnBackPressedDispatcherOwner?> { null }
