// Stand-in for Dagger's lazily resolved provider (javax.inject.Provider) under an invented name.
package providers

typealias LazyProvider<T> = javax.inject.Provider<T>
