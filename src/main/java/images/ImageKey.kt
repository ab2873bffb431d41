package images

/** A lazy list's key (or content type) for a image. */
typealias ImageKey = (Any?) -> Any?
