package sharedlinks

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/** The shared-links settings screen's state; the theme's value factory builds its serializer (index 5). */
sealed interface SharedLinksState

/** The links, once loaded. No caller names a link's model, so each is kept as its JSON object. */
@Serializable
@SerialName("com.x.grok.history.settings.sharedlinks.SharedLinksState.Idle")
data class SharedLinksIdleState(val links: List<JsonObject> = emptyList()) : SharedLinksState

data object SharedLinksErrorState : SharedLinksState

data object SharedLinksLoadingState : SharedLinksState

val SharedLinksIdleSerializer: KSerializer<SharedLinksIdleState> = SharedLinksIdleState.serializer()
val SharedLinksSerializer: KSerializer<JsonObject> = JsonObject.serializer()
