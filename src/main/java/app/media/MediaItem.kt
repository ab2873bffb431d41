package app.media

import seed.SeedInfo

/** An image served at [url], under its [id]. */
fun MediaItem(url: String, id: String): SeedInfo = SeedInfo(title = "", seedUUID = id, seedImageUrl = url)
