package app.request

/** What an image request comes from: a typed prompt, or the feed scrolling on. */
enum class SourceType { TEXT, SCROLL }
