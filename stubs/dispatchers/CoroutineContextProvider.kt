// Stand-in for Dagger's provider of a coroutine context (the main one, for screens) under an invented name.
package dispatchers

typealias CoroutineContextProvider = javax.inject.Provider<kotlin.coroutines.CoroutineContext>
