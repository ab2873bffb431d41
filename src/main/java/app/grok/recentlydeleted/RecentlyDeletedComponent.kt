package app.grok.recentlydeleted

import app.ui.support.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.statekeeper.saveable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class RecentlyDeletedComponent(
  componentContext: ComponentContext,
  private val stateStore: Any,
  controllerProvider: ControllerProvider,
  mainContext: CoroutineContext
) : RecentlyDeletedScreen, ComponentContext by componentContext {

  /**
   * instanceKeeper keeps the controller across recreation, so the provider runs only when none is
   * kept yet.
   */
  private val controller: RecentlyDeletedViewModel = instanceKeeper.getOrCreate { controllerProvider.get() }

  /**
   * The value is saved under recently_deleted_state. On restore the saved value seeds the flow;
   * otherwise a default state does.
   */
  private val _state: MutableStateFlow<RecentlyDeletedUiState> by saveable(
    serializer = RecentlyDeletedUiState.serializer(),
    state = { it.value },
    key = "recently_deleted_state",
    init = { MutableStateFlow(it ?: RecentlyDeletedUiState()) },
  )

  val state: StateFlow<RecentlyDeletedUiState> = _state.asStateFlow()

  init {
    coroutineScope(mainContext).launch {
      // Each controller emission overwrites the restored value.
      controller.state.collect { _state.value = it }
    }
  }
}
