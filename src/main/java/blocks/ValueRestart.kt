package blocks

/** Re-runs a one-argument composable of AbstractComposeDecoder (centeredNotice, connectionIndicator, scrollToTopButton): ComponentLambda kinds 20, 22 and 23. */
typealias ValueRestart = app.chat.ComponentLambda

/** Re-runs AbstractComposeDecoder.avatarHeader: ScreenLambda kind 5. */
typealias AvatarRestart = app.chat.ScreenLambda
