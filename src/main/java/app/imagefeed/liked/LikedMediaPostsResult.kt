package app.imagefeed.liked

/** The liked media posts, or why they could not be had. */
typealias LikedMediaPostsResult = outcome.Outcome<List<*>>
