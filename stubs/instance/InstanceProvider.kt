// Stand-in for javax.inject.Provider under an invented name.
package instance

typealias InstanceProvider<T> = javax.inject.Provider<T>
