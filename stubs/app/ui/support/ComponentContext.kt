// Stand-in for Decompose's ComponentContext under the invented name the app's files use.
package app.ui.support

typealias ComponentContext = com.arkivanov.decompose.ComponentContext
