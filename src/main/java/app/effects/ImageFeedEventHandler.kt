package app.effects

/** Where on the image feed an action was taken. */
enum class ImageFeedEventHandler { Feed, Lightbox }
