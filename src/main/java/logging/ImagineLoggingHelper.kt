package logging

import analytics.AnalyticsEvent
import app.imagefeed.seed.ImageWithPrompt
import grok.analytics.Analytics

/** Tracks the images the user opens, with where they were opened from. */
class ImagineLoggingHelper(private val analytics: Analytics) {
    fun logImageOpened(image: ImageWithPrompt, source: Enum<*>) =
        analytics.track(AnalyticsEvent.IMAGINE_IMAGE_OPENED, mapOf("image_id" to image.id, "source" to source.name.lowercase()))

    fun onImageOpened(image: ImageWithPrompt, source: Enum<*>) = logImageOpened(image, source)
}
