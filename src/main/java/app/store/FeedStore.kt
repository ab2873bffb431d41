package app.store

/** The feeds an image feed can be seeded from: the feed group id of each feed type. */
class FeedStore(val feeds: Map<String, String> = emptyMap())
