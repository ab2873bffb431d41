package media

/** An image the feed generated, with its prompt. */
typealias GeneratedImage = app.chat3.ImageWithPrompt
