package outcome

/** The result of an operation that can fail: a value, or a failure with its message and cause. */
sealed interface Outcome<out T>

data class Success<out T>(val value: T) : Outcome<T>

data class Failure(val message: String?, val throwable: Throwable?) : Outcome<Nothing>

typealias SuccessResultType<T> = Success<T>

typealias FailureResultType = Failure
