/*
 * Makes the app's main coroutine context type reachable from this package.
 */
package app.dispatch

typealias MainContext = app.coroutines.MainContext
