/*
 * A suspending callable that runs the controller's collectAudioState each time it is invoked.
 */
package app.voice

class ViewModelRefreshLambda(private val viewModel: DefaultGrokVoiceController) {
    suspend operator fun invoke() {
        viewModel.collectAudioState()
    }
}
