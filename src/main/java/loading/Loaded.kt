package loading

/** A value that has loaded. */
data class Loaded<out T>(val value: T)
