package network

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withContext
import outcome.Failure
import outcome.Outcome
import outcome.Success

/** Records how long each named call takes. */
fun interface CallTracer {
    fun record(methodName: String, millis: Long, succeeded: Boolean)
}

/** Runs [call] with [client] in [context]; a call that throws becomes a Failure naming [methodName]. */
suspend fun <C, R> executeGrpcCall(
    client: C,
    context: CoroutineContext,
    tracer: CallTracer,
    methodName: String,
    call: suspend (C) -> R,
): Outcome<R> = withContext(context) {
    val start = System.nanoTime()
    val result = try {
        Success(call(client))
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Failure("$methodName failed: ${e.message}", e)
    }
    tracer.record(methodName, (System.nanoTime() - start) / 1_000_000, result is Success)
    result
}
