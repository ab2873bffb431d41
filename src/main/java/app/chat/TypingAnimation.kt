/*
 * Clears textState, sets loading and the full text, clears loading, then waits 25 per character,
 * so 40 characters wait 1000.
 */
package app.chat

import coroutines.delay
import runtime.MutableState

suspend fun TypingAnimation(
    text: String,
    textState: MutableState<String>,
    loadingState: MutableState<Boolean>
) {
        textState.value = ""
        delay(50)
        loadingState.value = true
        textState.value = text
        delay(300)
        loadingState.value = false
        delay(25L * textState.value.length)
}
