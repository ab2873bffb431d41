// Stand-in for Dagger's provider of the background coroutine context under an invented name.
package compute

typealias ComputeContext = javax.inject.Provider<kotlin.coroutines.CoroutineContext>
