/*
 * Gives outcome.Success and outcome.Failure shorter names within the results package.
 */
package results

typealias SuccessResult<T> = outcome.Success<T>
typealias FailureResult = outcome.Failure
