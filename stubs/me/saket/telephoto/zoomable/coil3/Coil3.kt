// Stand-in for telephoto's coil3 image source (see ../Zoomable.kt).
package me.saket.telephoto.zoomable.coil3

import coil3.ImageLoader
import me.saket.telephoto.zoomable.ZoomableImageSource

fun ZoomableImageSource.Companion.coil3(model: Any?, imageLoader: ImageLoader) = ZoomableImageSource(model, imageLoader)
