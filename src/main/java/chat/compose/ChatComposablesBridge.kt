package chat.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.DrawContent
import composable.compose

/** BottomSheetContent in the shape the merged content lambda (app.compose.ComposableLambdaAdapter) calls it. */
object ChatComposables {
    @JvmStatic
    fun BottomSheetContent(modifier: Modifier, onDismiss: actions.ClickAction?, content: slots.ComposableLambda, composer: Composer, changed: Int, defaults: Int) {
        compose(composer) { chat.compose.BottomSheetContent(modifier, onDismiss?.let { { it.invoke(); Unit } }) { DrawContent(content, this) } }
    }
}
