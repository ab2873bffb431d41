/*
 * Launches TypingAnimation in scope when textState differs from text and stores the job in
 * jobState. Equal text, or a stored job still running, returns without launching.
 */
package app.chat

import coroutines.CoroutineScope
import coroutines.Job
import coroutines.launch
import runtime.MutableState

// 根据 textState 是否变化来启动合适的打字机作业。
class TypingJobStarter(
    val text: String,
    val scope: CoroutineScope,
    val textState: MutableState<String>,
    val jobState: MutableState<Job?>,
    val loadingState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        if (textState.value != text) {
            if (jobState.value != null) {
                val job = jobState.value
                // A completed job is replaced, so a later call can restart the animation.
                if (job == null || !job.isCompleted) {
                    return
                }
            }
            jobState.value = scope.launch {
                TypingAnimation(text, textState, loadingState)
            }
        }
    }
}
