// Stand-in for Compose foundation's ScrollState under an invented name: the real type.
package scrolling

typealias ScrollStateHolder = androidx.compose.foundation.ScrollState
