// Stand-in for androidx.activity.compose.setContent (a Google-Maven AAR): the Activity keeps its content, and the
// screen host (ImageComposeScene under Robolectric) renders it.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext

fun ComponentActivity.setContent(parent: CompositionContext? = null, content: @Composable () -> Unit) {
    this.content = content
}
