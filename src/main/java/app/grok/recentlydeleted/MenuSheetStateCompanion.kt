package app.grok.recentlydeleted

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * State that holds current sheet being shown.
 */
@Serializable
@SerialName("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.MenuSheetState")
sealed interface MenuSheetState

/**
 * Sheet is hidden (default state).
 */
@Serializable
@SerialName("com.x.grok.history.settings.recentlydeleted.GrokRecentlyDeletedComponent.MenuSheetState.Hidden")
data object MenuSheetHiddenState : MenuSheetState
