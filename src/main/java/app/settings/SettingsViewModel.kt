package app.settings

import kotlinx.coroutines.CoroutineScope

/** The settings screen's view model: the feedback the user sends from it goes to [sendFeedback]. */
class SettingsViewModel(val scope: CoroutineScope, private val sendFeedback: suspend (String) -> Unit) {
    suspend fun submitFeedback(feedback: String) = sendFeedback(feedback)
}
