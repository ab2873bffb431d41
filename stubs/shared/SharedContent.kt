// Stand-in for the composable singletons of a shared-transition layout under an invented name.
package shared

object SharedContent {
    @JvmField
    val transitionContent: Any = Any()
}
