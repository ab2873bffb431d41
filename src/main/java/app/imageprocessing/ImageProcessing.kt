package app.imageprocessing

// The image feed screen's parts under the names its component uses.
typealias ImageFeedControllerFactory = app.imagefeed2.ImageFeedControllerFactory
typealias ImageFeedSessionProvider = app.feed.ImageFeedStoreFactory
typealias ImageFeedSettings = app.imagefeed2.ImageGenFeatureRepository
