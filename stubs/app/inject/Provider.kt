// Stand-in for javax.inject.Provider under an invented name.
package app.inject

typealias Provider<T> = javax.inject.Provider<T>
