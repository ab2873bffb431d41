// Stand-ins for Navigation Compose's navigator and destination builder under invented names: a destination is a route
// with its content, its arguments by name and its enter, exit, pop-enter and pop-exit transitions.
package screens

import composable.ComposableLambda

class ScreenNavigator

class ScreenDestination(
    val navigator: ScreenNavigator, val route: String, val content: ComposableLambda, val arguments: Map<String, Any>,
    val enter: ((Any?) -> Any?)?, val exit: ((Any?) -> Any?)?, val popEnter: ((Any?) -> Any?)?, val popExit: ((Any?) -> Any?)?,
    val sizeTransform: ((Any?) -> Any?)?,
)

class ScreenDestinationBuilder(val navigator: ScreenNavigator, val route: String, val content: ComposableLambda) {
    val arguments = LinkedHashMap<String, Any>()
    var enter: ((Any?) -> Any?)? = null
    var exit: ((Any?) -> Any?)? = null
    var popEnter: ((Any?) -> Any?)? = null
    var popExit: ((Any?) -> Any?)? = null
    var sizeTransform: ((Any?) -> Any?)? = null

    fun build() = ScreenDestination(navigator, route, content, LinkedHashMap(arguments), enter, exit, popEnter, popExit, sizeTransform)
}
