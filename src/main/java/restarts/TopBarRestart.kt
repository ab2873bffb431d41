package restarts

/** Kind 7: recomposes FocusComposeUtils.showConversationTopBar; the composable dispatcher's case 7 (target the blur state, scope the component). */
typealias TopBarRestart = app.compose.ComposableDispatcher
