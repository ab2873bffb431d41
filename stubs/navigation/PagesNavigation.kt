// Stand-in for Decompose's pages navigation under an invented name.
package navigation

typealias PagesNavigation = com.arkivanov.decompose.router.pages.PagesNavigation<Any>
