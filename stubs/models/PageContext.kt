// Stand-in for Decompose's ComponentContext under an invented name.
package models

typealias PageContext = com.arkivanov.decompose.ComponentContext
