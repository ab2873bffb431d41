package network

/** The result of a network call: its value, or a failure with its message and cause. */
sealed interface NetworkResult<out T> {
    data class Success<out T>(val value: T) : NetworkResult<T>

    data class Failure(val message: String, val exception: Throwable) : NetworkResult<Nothing>

    fun exceptionOrNull(): Throwable? = (this as? Failure)?.exception
}
