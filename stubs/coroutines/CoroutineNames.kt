// Other names of kotlinx.coroutines' CoroutineScope and Deferred.
package coroutines

typealias Scope = kotlinx.coroutines.CoroutineScope
typealias Deferred = kotlinx.coroutines.Deferred<Any?>
