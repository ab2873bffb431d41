package input

/** What the image feed component is given by its parent: its callbacks. */
typealias ImageFeedInput = app.ui.callbacks.ImageFeedCallbacks
