package app.imagefeed

/** An event of the image feed screen, handed to its component. */
interface ImageFeedEvent
