/*
 * Emits a ShowImageModerationSnackbar effect carrying the given image's prompt onto the view
 * model's event channel.
 */
package app.effects

import app.imagefeed.ImageFeedEffect
import app.prompt.ImageWithPrompt

internal suspend fun emitEffect(
    viewModel: ImageFeedComponent,
    effect: ImageWithPrompt
) {
    val event = ImageFeedEffect.ShowImageModerationSnackbar(effect.prompt)
    viewModel.eventChannel.emit(event)
}
