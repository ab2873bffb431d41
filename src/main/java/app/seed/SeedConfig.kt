package app.seed

// The image feed's seed types under the name this package's callers use.
typealias SeedConfig = app.imagefeed.seed.SeedConfig
typealias ImageWithPrompt = app.chat3.ImageWithPrompt
typealias SeedFeedRequest = app.imagefeed.seed.SeedFeedRequest
