package app.navigation

/** The root component as the screens' files name it. */
typealias RootComponent = app.dispatch.RootComponent
