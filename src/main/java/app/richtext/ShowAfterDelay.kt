package app.richtext

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Sets [visible] to true once a short delay has passed. */
fun showAfterDelay(visible: MutableState<Boolean>): suspend CoroutineScope.() -> Unit = {
    delay(100L)
    visible.value = true
}
