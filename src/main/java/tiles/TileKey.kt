package tiles

/** A lazy list's key (or content type) for a tile. */
typealias TileKey = (Any?) -> Any?
