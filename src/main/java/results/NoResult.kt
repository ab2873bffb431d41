package results

/** The value of a step that yields nothing. */
data object NoResult
