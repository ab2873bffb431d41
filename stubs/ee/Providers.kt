// Stand-in names for Dagger's provider types under obfuscated names.
package ee

typealias b_2<T> = dagger.internal.InstanceFactory<T>

typealias c_2<T> = dagger.internal.Factory<T>
