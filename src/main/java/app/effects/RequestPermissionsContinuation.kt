/*
 * Requests storage-write and notification permissions together and downloads the event's image
 * with its prompt, file name and media type only when the result is granted; otherwise nothing
 * happens.
 */
package app.effects

import app.lightbox.ImageWithPromptEvent
import app.permission.Permission

internal suspend fun requestPermissions(
    viewModel: ImageFeedComponent,
    effectEvent: ImageWithPromptEvent
) {
    val result = viewModel.permissions.request(
        listOf(Permission.WRITE_EXTERNAL_STORAGE, Permission.POST_NOTIFICATIONS),
        null
    )
    if (result.granted) {
        viewModel.imageLightbox.download(
            effectEvent.imageUrl,
            effectEvent.prompt,
            effectEvent.fileName,
            effectEvent.mediaType,
            true
        )
    }
}
