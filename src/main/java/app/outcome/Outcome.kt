/*
 * Re-exports the outcome types under this package.
 */
package app.outcome

typealias Outcome<T> = outcome.Outcome<T>

typealias Success<T> = outcome.Success<T>

typealias Failure = outcome.Failure
