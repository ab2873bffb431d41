package app.ui.callbacks

import app.imagefeed.seed.SeedConfig

/** Where the image feed screen sends the user: back, away, to a route, or to another feed. */
interface ImageFeedCallbacks {
    fun onBack()

    fun onDismiss()

    fun onNavigate(route: String)

    fun onOpenFeed(seedConfig: SeedConfig)
}
