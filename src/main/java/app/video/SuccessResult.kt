package app.video

/** A finished step, as the image feed's media reads it. */
typealias SuccessResult<T> = outcome.Success<T>
