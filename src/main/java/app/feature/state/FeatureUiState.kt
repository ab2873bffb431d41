package app.feature.state

/** A feature screen's state: its content and its error, when there are any. */
data class FeatureUiState(val content: Any?, val error: Any?)
