package app.grok.recentlydeleted

import app.ui.support.ComponentContext
import javax.inject.Provider
import kotlin.coroutines.CoroutineContext

/**
 * Holds what the recently deleted component needs from the object graph: the controller's provider and the
 * provider of the main context (read as workContextProvider by the child factory, ScreenBinding case 3).
 */
class RecentlyDeletedModule constructor(
  val controllerProvider: ControllerProvider,
  private val mainContext: Any
) {
  @Suppress("UNCHECKED_CAST")
  val workContextProvider: Provider<CoroutineContext> get() = mainContext as Provider<CoroutineContext>

  fun create(componentContext: ComponentContext, stateStore: Any): RecentlyDeletedComponent =
    RecentlyDeletedComponent(componentContext, stateStore, controllerProvider, workContextProvider.get())
}
