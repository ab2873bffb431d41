/*
 * Connects the view model to a screen through a saveable state flow that merges the controller's
 * list with local menu sheet and delete dialog state. The instance keeper retains the controller
 * across recreation, while the sheet and dialog state are saved under a key and restored. Screen
 * actions change the sheet and dialog locally and pass restore, delete and load-more requests on
 * to the controller.
 */
package app.grok.recentlydeleted

import app.ui.support.ComponentContext
import com.arkivanov.essenty.instancekeeper.getOrCreate
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import com.arkivanov.essenty.statekeeper.saveable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RecentlyDeletedComponent(
  componentContext: ComponentContext,
  private val stateStore: Any,
  controllerProvider: ControllerProvider,
  mainContext: CoroutineContext
) : RecentlyDeletedScreen, ComponentContext by componentContext {

  /**
   * getOrCreate returns the instance the keeper already holds, so the provider runs only once per
   * retained instance.
   */
  private val controller: RecentlyDeletedViewModel = instanceKeeper.getOrCreate { controllerProvider.get() }

  /**
   * On restore, init receives the saved value; when there is none, a default State is used.
   */
  private val _state: MutableStateFlow<State> by saveable(
    serializer = State.serializer(),
    state = { it.value },
    key = "recently_deleted_state",
    init = { MutableStateFlow(it ?: State()) },
  )

  override val state: StateFlow<State> = _state.asStateFlow()

  init {
    coroutineScope(mainContext).launch {
      // Each controller emission overwrites the restored list; the sheet and the dialog stay.
      controller.state.collect { list -> _state.update { it.copy(recentlyDeletedState = list) } }
    }
  }

  override fun onAction(action: RecentlyDeletedAction) {
    when (action) {
      is OnItemClickedAction -> _state.update { it.copy(menuSheetState = Visible(action.id)) }
      is DismissMenuSheetAction -> _state.update { it.copy(menuSheetState = MenuSheetHiddenState) }
      is RestoreConversationClickedAction -> {
        _state.update { it.copy(menuSheetState = MenuSheetHiddenState) }
        // Restore and delete both call hideConversation, each passing a lambda bound to the
        // controller and this id.
        controller.hideConversation(action.id, RestoreConversationLambda(controller, action.id)::invoke)
      }
      is DeleteConversationClickedAction -> _state.update {
        it.copy(menuSheetState = MenuSheetHiddenState, deleteConfirmationDialogState = DeleteConfirmationVisible(action.id))
      }
      is DismissDeleteConfirmationAction -> _state.update { it.copy(deleteConfirmationDialogState = DeleteConfirmationHiddenState) }
      is ConfirmDeleteAction -> {
        _state.update { it.copy(deleteConfirmationDialogState = DeleteConfirmationHiddenState) }
        // Same hideConversation call as restore, but with the delete lambda.
        controller.hideConversation(action.id, DeleteConversationLambda(controller, action.id)::invoke)
      }
      is LoadMoreAction -> controller.loadMore()
    }
  }
}
