package app.feedui

typealias ImageFeedCallbacks = app.ui.callbacks.ImageFeedCallbacks

/** The image feed's callbacks from its controller's (ScreenBinding case 2): where to navigate, back, dismiss, another feed. */
fun ImageFeedCallbacks(onNavigate: (Any?) -> Unit, onBack: () -> Unit, onDismiss: () -> Unit, onOpenFeed: (Any?) -> Unit): ImageFeedCallbacks =
    object : ImageFeedCallbacks {
        override fun onBack() = onBack()

        override fun onDismiss() = onDismiss()

        override fun onNavigate(route: String) = onNavigate(route)

        override fun onOpenFeed(seedConfig: app.imagefeed.seed.SeedConfig) = onOpenFeed(seedConfig)
    }
