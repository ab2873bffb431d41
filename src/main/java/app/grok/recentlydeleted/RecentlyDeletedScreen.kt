package app.grok.recentlydeleted

import component.ScreenComponent
import kotlinx.coroutines.flow.StateFlow

/** The recently deleted screen as its content sees it: the state to show and the user's actions. */
interface RecentlyDeletedScreen : ScreenComponent {
  val state: StateFlow<State>

  fun onAction(action: RecentlyDeletedAction)
}
