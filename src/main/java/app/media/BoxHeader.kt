package app.media

/** A media box's header: its [size], its second word, and how many bytes an extended size adds. */
class BoxHeader(val size: Int, val version: Int, val extendedHeaderLength: Int)
