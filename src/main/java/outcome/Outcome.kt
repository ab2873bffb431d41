package outcome

/** The result of an operation that can fail: a value, or a failure with its message and cause. */
sealed interface Outcome<out T> {
    /** The cause of a failure; null for a success. */
    fun errorOrNull(): Throwable? = (this as? Failure)?.throwable

    fun exceptionOrNull(): Throwable? = errorOrNull()

    typealias Success<T> = outcome.Success<T>
}

data class Success<out T>(val value: T) : Outcome<T>

data class Failure(val message: String?, val throwable: Throwable?) : Outcome<Nothing>

typealias SuccessResultType<T> = Success<T>

typealias FailureResultType = Failure
