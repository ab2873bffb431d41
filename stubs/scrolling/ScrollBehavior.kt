// Stand-in for material3's top-app-bar scroll behavior under an invented name.
package scrolling

typealias ScrollBehavior = androidx.compose.material3.TopAppBarScrollBehavior
