package app.chat2

/**
 * Loads the items stored under [keys] through [fetch], a suspending read, in the keys' order. No file of the
 * first commit calls load yet; StateContinuation has the shape of its saved state (items, keys, result).
 */
class DataRepository(private val fetch: suspend (Any?) -> Any?) {
    suspend fun load(keys: Set<Any?>?): List<Any?> = keys.orEmpty().map { fetch(it) }
}
