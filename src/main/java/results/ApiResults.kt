package results

/** An API call's outcome under the names the video work uses. */
typealias ApiResult = result.ApiResult<*>

typealias ApiSuccess<T> = result.Success<T>

typealias ApiFailure = result.Failure
