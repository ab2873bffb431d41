package app.grok.recentlydeleted

/** What the user does on the recently deleted screen. */
sealed interface RecentlyDeletedAction

/** The item menu sheet is dismissed. */
data object DismissMenuSheetAction : RecentlyDeletedAction

/** The delete confirmation dialog is cancelled. */
data object DismissDeleteConfirmationAction : RecentlyDeletedAction

/** The list's end is reached: the next page is loaded. */
data object LoadMoreAction : RecentlyDeletedAction
