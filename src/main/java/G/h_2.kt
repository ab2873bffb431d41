package G

/** A merged restart lambda: kind 15 runs VideoPlayerContent.renderVideo again (app/ui/screens/ComposeWrapper). */
typealias h_2 = app.ui.screens.ComposeWrapper
