// Stand-ins for Dagger's provider types under the app's invented names: Factory, and InstanceFactory (a factory
// that holds one instance).
package app.di

typealias Factory<T> = dagger.internal.Factory<T>

class InstanceFactory<T>(@JvmField val instance: T) : dagger.internal.Factory<T> {
    override fun get(): T = instance
}
