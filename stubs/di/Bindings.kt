// Stand-ins for Dagger's Provider and Factory under invented names.
package di

typealias BindingProvider<T> = javax.inject.Provider<T>

typealias BindingFactory<T> = dagger.internal.Factory<T>

typealias ScopeHolder<T> = javax.inject.Provider<T>
