// Stand-in for Jetpack Navigation's back stack entry under an invented name (see navigation/ViewModelStoreListener.kt).
package app.navigation

typealias BackStackEntry = navigation.ViewModelStoreListener
