// Stand-ins for Navigation's graph builder, navigator provider and named argument under invented names: the builder
// gathers the destinations of a graph; the provider keeps one navigator per class.
package navigation

import kotlin.reflect.KClass

class NamedArgument(val name: String, val argument: Any)

class NavigatorProvider {
    private val navigators = HashMap<KClass<*>, Any>()

    fun getNavigator(kind: KClass<*>): Any = navigators.getOrPut(kind) { kind.java.getDeclaredConstructor().newInstance() }
}

class RouteGraphBuilder(val navigatorProvider: NavigatorProvider = NavigatorProvider()) {
    val destinations = mutableListOf<Any>()
}
