package app.imagegen

import app.chat3.ImageWithPrompt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The image of the feed that the detail view shows, for whoever observes it. */
class ImageGenerationDetailPreferencesStore {
    private val current = MutableStateFlow<ImageWithPrompt?>(null)
    val image: StateFlow<ImageWithPrompt?> = current

    suspend fun update(imageWithPrompt: ImageWithPrompt) {
        current.emit(imageWithPrompt)
    }
}
