package app.grok.recentlydeleted

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What the recently deleted list shows: loading, the loaded list ([RecentlyDeletedData]) or an error. */
@Serializable
@SerialName("com.x.grok.history.settings.recentlydeleted.RecentlyDeletedState")
sealed interface RecentlyDeletedState

@Serializable
@SerialName("com.x.grok.history.settings.recentlydeleted.RecentlyDeletedState.Error")
data object RecentlyDeletedErrorState : RecentlyDeletedState

@Serializable
@SerialName("com.x.grok.history.settings.recentlydeleted.RecentlyDeletedState.Loading")
data object RecentlyDeletedLoadingState : RecentlyDeletedState
