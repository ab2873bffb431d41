package labels

/** Recomposes a labelled icon: the composable dispatcher's case 9 (target the icon, scope the text). */
typealias LabeledIconTextRestart = app.compose.ComposableDispatcher
