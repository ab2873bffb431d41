package app.search

/**
 * The name ScreenBinding (case 3) builds the recently deleted component under: from the module that holds its
 * controllerProvider and work context, with the same four arguments.
 */
typealias SearchComponent = app.grok.recentlydeleted.RecentlyDeletedComponent
