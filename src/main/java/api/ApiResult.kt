package api

import outcome.Failure
import outcome.Outcome
import outcome.Success

typealias ApiResult<T> = Outcome<T>

typealias ApiSuccess<T> = Success<T>

typealias ApiError = Failure

/** Carries a failed step's result out of a chain of API calls. */
class ApiException(val result: ApiError) : Exception(result.message, result.throwable)
