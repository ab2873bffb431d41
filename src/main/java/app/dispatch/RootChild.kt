package app.dispatch

import com.arkivanov.decompose.ComponentContext
import com.arkivanov.decompose.router.stack.ChildStack
import com.arkivanov.decompose.router.stack.StackNavigation
import com.arkivanov.decompose.router.stack.childStack
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.pushNew
import com.arkivanov.decompose.router.stack.replaceAll
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.lifecycle.coroutines.withLifecycle
import component.ScreenComponent
import core.Navigator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import launch.NavigationRequest
import app.di.DispatchLambda
import launch.LaunchContext
import navigation.Screen
import routing.NavigationOptions

/**
 * The root's child for a session state: the stack of screens. Its first screens follow from the session state and
 * the launch link (DispatchLambda case 7); back presses pop it; screen configurations from the object graph replace
 * its current screen.
 */
class RootChild(
    componentContext: ComponentContext,
    dependencies: RootDependencies,
    val config: RootConfig,
    val link: h1.x_2?,
) : ComponentContext by componentContext, Navigator, ScreenComponent {
    val navigation = StackNavigation<ScreenConfig>()

    val stack: Value<ChildStack<ScreenConfig, ScreenChild>> = childStack(
        source = navigation,
        serializer = Screen.serializer(),
        initialStack = { DispatchLambda(7, LaunchContext(config.session), link).invoke() as List<Screen> },
        key = "Screens",
        handleBackButton = true,
        childFactory = { config, context -> ScreenChild(config, context, dependencies.screenComponents(config, context) { navigation.pop() }) },
    )

    // Screens that components open go to the window in front (resumed) only: a stopped window's stack stays.
    init {
        coroutineScope(Dispatchers.Main.immediate).launch {
            dependencies.screenRequests.withLifecycle(lifecycle, Lifecycle.State.RESUMED).collect(FunctionAdapterCollector(0, navigation))
        }
        coroutineScope(Dispatchers.Main.immediate).launch {
            dependencies.screenPushes.withLifecycle(lifecycle, Lifecycle.State.RESUMED).collect { navigation.pushNew(it) }
        }
    }

    /** Kind 1 replaces the whole stack with the request's screens; any other kind pushes them. */
    override fun navigate(request: NavigationRequest, options: NavigationOptions) {
        if (request.kind == 1) navigation.replaceAll(*request.screens) else request.screens.forEach { navigation.pushNew(it) }
    }
}
