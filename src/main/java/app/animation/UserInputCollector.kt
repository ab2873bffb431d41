package app.animation

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CoroutineScope

// Coroutine body that runs the given block on the receiver at user-input priority.
fun B2.t1_2.collectUserInput(listener: B2.y0_2): suspend CoroutineScope.() -> Unit = {
    this@collectUserInput.f(MutatePriority.UserInput, listener)
}
