package app.navigation

/** A navigation callback without an argument (closing, going back). */
typealias NavigationAction = () -> Unit

/** A navigation callback that takes where to go. */
typealias NavigationHandler = (Any?) -> Unit
