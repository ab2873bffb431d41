/*
 * A call's result: Success holds its value, and Failure holds the thrown error.
 */
package result

sealed interface Outcome<out T> {
    data class Success<out T>(val value: T) : Outcome<T>
    data class Failure(val error: Throwable) : Outcome<Nothing>
}
