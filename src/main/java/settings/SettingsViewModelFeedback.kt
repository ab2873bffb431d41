package settings

import app.settings.SettingsViewModel
import kotlinx.coroutines.CoroutineScope

/** Sends the feedback typed on the settings screen. */
class SettingsViewModelFeedback(val viewModel: SettingsViewModel, val feedback: String, val completion: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.submitFeedback(feedback)
}
