package app.model

/** What the work observer tells the video generation repository's listeners: a failed video generation. */
typealias VideoGenerationUpdate = imagine.VideoGenerationFailure
