// Stand-in for the Kotlin runtime's Continuation under the invented name the screen bindings give it.
package app.concurrency

typealias Completion = kotlin.coroutines.Continuation<Any?>
