package app.args

/** What a screen is opened with: [source] names the place that opened it, for analytics. */
data class ComponentArgs(val source: String)
