/*
 * Event that carries the clicked ImageFeedItem and nothing else.
 */
package app.imagefeed

import app.imagefeed.model.ImageFeedItem

data class OnImageClicked(val imageFeedItem: ImageFeedItem) : ImageFeedEvent
