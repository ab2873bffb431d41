package app.effects

import app.imagefeed.ImageFeedEvent

/**
 * The image feed's component as the screens in the build reach it: it takes their events. Until
 * app/effects/ImageFeedComponent.kt (the image feed's issue) is in the build, this class stands in its place; that
 * file replaces it.
 */
open class ImageFeedComponent(private val handler: (ImageFeedEvent) -> Unit) {
    fun onEvent(event: ImageFeedEvent) = handler(event)
}
