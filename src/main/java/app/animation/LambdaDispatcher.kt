package app.animation

import app.imagefeed.model.AgeVerificationState
import app.lightbox.AgeVerificationEvent

/** A lambda picked by [kind] with its captured value: 20 applies an age check event to the age state. */
class LambdaDispatcher(private val kind: Int, private val captured: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (kind) {
        20 -> {
            val event = captured as AgeVerificationEvent
            val state = value as AgeVerificationState
            state.copy(status = event.status ?: state.status, isDialogVisible = event.isDialogVisible)
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
