package feed

typealias ImageFeedItem = app.imagefeed.model.ImageFeedItem

/** What can be done with an image of the feed. */
sealed interface ImageAction {
    /** Make (or watch) its video; [isBusy] while one is being made. */
    data class Video(val isBusy: Boolean) : ImageAction

    data object Menu : ImageAction

    data object Download : ImageAction

    data object Share : ImageAction

    data object Dismiss : ImageAction
}
