// Stand-in for Compose animation's scopes under invented names: the real AnimatedVisibilityScope and
// SharedTransitionScope.
package animation

typealias VisibilityScope = androidx.compose.animation.AnimatedVisibilityScope

typealias TransitionLayoutScope = androidx.compose.animation.SharedTransitionScope
