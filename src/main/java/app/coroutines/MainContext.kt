package app.coroutines

/** The coroutine context of the main thread, as the object graph hands it on. */
typealias MainContext = kotlin.coroutines.CoroutineContext
