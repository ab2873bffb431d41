package result

/** The outcome of an API call: its answer, or the error that ended it. */
sealed interface ApiResult<out T>

data class Success<out T>(val value: T) : ApiResult<T>

data class Failure(val error: Throwable) : ApiResult<Nothing>
