package app.grok.recentlydeleted

import app.ui.support.ComponentContext
import kotlin.coroutines.CoroutineContext

/**
 * Holds what the recently deleted component needs from the object graph and creates the component.
 */
class RecentlyDeletedModule constructor(
  private val controllerProvider: ControllerProvider,
  private val mainContext: Any
) {
  fun create(componentContext: ComponentContext, stateStore: Any): RecentlyDeletedComponent =
    RecentlyDeletedComponent(componentContext, stateStore, controllerProvider, mainContext as CoroutineContext)
}
