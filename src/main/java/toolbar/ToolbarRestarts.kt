package toolbar

/** Recomposes a small action button: app/chat2/DispatchComposable, kinds 0 (the secondary one), 1 (the action one), 2 (the accept one). */
typealias IconButtonRestart = app.chat2.DispatchComposable

/** Recomposes the blurred settings row: app/chat2/ComposeCall, kind 0. */
typealias SettingsRowRestart = app.chat2.ComposeCall
