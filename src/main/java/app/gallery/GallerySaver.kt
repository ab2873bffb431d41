package app.gallery

import app.feed.ImageDownloadManager
import app.imagefeed.model.MainMedia

/** Saves the media shown on its own into the local gallery ([source]). */
class GallerySaver(private val downloadManager: ImageDownloadManager, val source: LocalImageSource) {
    suspend fun save(media: MainMedia?) {
        val image = media?.image ?: return
        downloadManager.download(image.url, image.prompt, "${image.id}.png", "image/png", true)
        source.notifyChanged()
    }
}
