/*
 * ImageFeedEffect carrying one ImageRequestError; two are equal when their errors are.
 */
package app.imagefeed

import app.imagefeed.model.ImageRequestError

data class ShowImageRequestError(val error: ImageRequestError) : ImageFeedEffect
