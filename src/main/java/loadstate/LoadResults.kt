package loadstate

/** A request that finished with [value]. */
data class SuccessResult(val value: Any?)

/** A request that failed with [error]. */
data class FailureResult(val error: Throwable)
