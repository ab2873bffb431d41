// Stand-in for androidx.activity.compose.setContent (a Google-Maven AAR): the Activity keeps its content, and the
// screen host (ImageComposeScene under Robolectric) renders it, with the Activity as its LocalContext, LocalActivity
// and back dispatcher's owner, and its decor view as the LocalView.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView

fun ComponentActivity.setContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
    this.content = { CompositionLocalProvider(LocalContext provides this, LocalActivity provides this, LocalOnBackPressedDispatcherOwner provides this,
        LocalView provides window.decorView) {
            content()
        } }
}
