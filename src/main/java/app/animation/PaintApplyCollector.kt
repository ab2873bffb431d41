package app.animation

import kotlinx.coroutines.CoroutineScope

// Coroutine body that calls the action with the target and the receiver's position.
fun Q3.w_2.applyPaint(target: B2.J0_2, action: suspend B2.J0_2.(C3.e_2) -> Unit): suspend CoroutineScope.() -> Unit = {
    action(target, C3.e_2(this@applyPaint.c))
}
