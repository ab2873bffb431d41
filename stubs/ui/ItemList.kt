// Stand-in for Kotlin's List under an invented name.
package ui

typealias ItemList = List<*>
