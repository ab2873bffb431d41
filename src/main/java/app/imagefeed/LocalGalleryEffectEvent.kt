/*
 * Wraps one GalleryEffect so it can travel as an ImageFeedEffect.
 */
package app.imagefeed

import app.imagefeed.model.GalleryEffect

data class LocalGalleryEffectEvent(val effect: GalleryEffect) : ImageFeedEffect {
  override fun toString(): String = "LocalGalleryEffect(effect=$effect)"
}
