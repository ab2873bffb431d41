package app.result

import outcome.Failure
import outcome.Outcome
import outcome.Success

/** Keeps only whether the outcome succeeded: a success carries Unit, a failure passes through. */
fun Outcome<*>.discardValue(): Outcome<Unit> =
    when (this) {
        is Failure -> this
        is Success -> Success(Unit)
    }
