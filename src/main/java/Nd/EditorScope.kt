package Nd

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The scope the image editor's header is shown in. */
typealias i_2 = androidx.compose.animation.AnimatedVisibilityScope

/** Trims the frames of an edited video: [f] runs [trim] with the caller's continuation. */
class n_2(private val trim: suspend () -> Unit) {
    fun f(completion: Continuation<Any?>): Any? = trim.startCoroutineUninterceptedOrReturn(completion)
}
