package app.imageconfig

/** The image feed's arguments under the name ScreenBinding case 2 gives them. */
typealias FeedConfig = app.imagefeed.Args
