package state

/** The screen's title and subtitle, under the name the chat panels use. */
typealias ScreenState = app.screen.ScreenState
