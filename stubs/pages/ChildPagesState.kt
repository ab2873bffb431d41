// Stand-in for Decompose's child pages value under an invented name.
package pages

typealias ChildPagesState = com.arkivanov.decompose.value.Value<com.arkivanov.decompose.router.pages.ChildPages<*, *>>
