package feedcomponent

/** Other name of the image feed screen's component (app/effects/ImageFeedComponent.kt). */
typealias DefaultImageFeedComponent = app.effects.ImageFeedComponent
