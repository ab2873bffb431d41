package app.feedmodel

// The image feed screen's models under the names the screen's lambdas use.
typealias AgeVerificationState = app.imagefeed.model.AgeVerificationState
typealias ImageFeedConfig = app.imagefeed.model.ImageFeedConfig
typealias ImageFeedState = app.imagefeed.model.ImageFeedState
typealias InProgressVideoGenerations = app.imagefeed.model.InProgressVideoGenerations
typealias LocalGalleryState = app.imagefeed.model.LocalGalleryState
typealias MainMedia = app.imagefeed.model.MainMedia
typealias MainMediaDisplayMode = app.imagefeed.model.MainMediaDisplayMode
