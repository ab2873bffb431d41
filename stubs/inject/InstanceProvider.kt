// Stand-in for javax.inject.Provider under an invented name.
package inject

typealias InstanceProvider<T> = javax.inject.Provider<T>
