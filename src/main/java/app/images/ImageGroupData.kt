package app.images

import app.imagefeed.model.ImageFeedItem
import websocket.model.JsonResponse

/** A progress update of a job: what it changes on the job's image. */
class ImageGroupData(private val progress: Float, private val response: JsonResponse) {
    fun applyTo(item: ImageFeedItem): ImageFeedItem = item.copy(progress = progress)
}
