package app.generation

/** One image-generation repository: the feed's request tracker (app.feed). */
typealias ImageGenerationRepository = app.feed.ImageGenerationRepository

typealias GenerationControllerFactory = actions.ImageActionHandlerFactory
