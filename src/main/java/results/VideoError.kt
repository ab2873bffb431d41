package results

/** Other name of a failed video generation's error (app.caldaza.VideoGenerationError). */
typealias VideoError = app.caldaza.VideoGenerationError
