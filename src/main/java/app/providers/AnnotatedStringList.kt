package app.providers

/** A provided list tagged with where it came from: 0 for ScopedProvider's item-list state, 1 for LazyProvider's source. */
class AnnotatedStringList(val tag: Int, val items: Any?)
