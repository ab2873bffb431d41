package app.feedui

typealias ImageFeedCallbacks = app.ui.callbacks.ImageFeedCallbacks
