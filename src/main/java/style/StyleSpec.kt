package style

data class StyleInfo(val value: String)

/** A style's value, and whether its debug outline shows. */
data class StyleSpec(val value: String, val showDebug: Boolean)

data class StyleWrapper(val header: Int)
