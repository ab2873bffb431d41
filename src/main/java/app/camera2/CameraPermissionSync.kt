/*
 * Persists a camera permission answer and then copies it into the view model's state, as a
 * coroutine that can resume. The first step writes the negated flag through store.b. If that call
 * suspends, the next resume enters branch 1, and both paths reach the same state update.
 */
package app.camera2

import Ye.J_2
import ff.i_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CameraPermissionSync(
    val viewModel: CameraPermissionViewModel,
    val wasDenied: Boolean,
    completion: Continuation<Any?>?,
) : i_2(2, completion), Function2<Any?, Any?, Any?> {

    var label = 0

    override fun create(value: Any?, completion: Continuation<*>): Continuation<J_2> =
        CameraPermissionSync(viewModel, wasDenied, completion as Continuation<Any?>)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope, p2 as Continuation<*>) as CameraPermissionSync).invokeSuspend(J_2.a)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = ef.a_2.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                Ba.b_2.w(result)
                val store = viewModel.store
                val key = "is_camera_permission_previously_denied"
                // The flag is stored inverted, so a true flag writes false.
                val value = !wasDenied

                // The label is set first so that a resume after suspension lands in branch 1
                // rather than writing again.
                label = 1
                if (store.b(key, value, this) === suspended) {
                    return suspended
                }
            }
            1 -> {
                Ba.b_2.w(result)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        val stateFlow = viewModel.permissionState
        // Each pass rereads the value and retries until c returns true. Only isGranted changes.
        while (true) {
            val current = stateFlow.value
            val updated = current.copy(isGranted = wasDenied)
            if (stateFlow.c(current, updated)) {
                return J_2.a
            }
        }
    }
}
