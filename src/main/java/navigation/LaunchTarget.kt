package navigation

import kotlinx.serialization.Serializable

/** Where a launch link points: the root's first screens follow from it (DispatchLambda case 7). */
@Serializable
sealed class LaunchTarget

/** An existing conversation. */
@Serializable
data class ConversationTarget(val id: String) : LaunchTarget()

/** A shared item, shown on the home screen. */
@Serializable
data class ItemTarget(val id: String) : LaunchTarget()

/** A group of conversations, with a query to ask in it when the link carries one. */
@Serializable
data class GroupTarget(val id: String? = null, val content: QueryContent? = null) : LaunchTarget()

@Serializable
data class QueryContent(val query: String)

/** A link into the app that is not one of the other targets. */
@Serializable
data class DeepLinkTarget(val uri: String) : LaunchTarget()

/** A section of the home screen. */
@Serializable
data class SectionTarget(val name: String) : LaunchTarget()

@Serializable
data object DefaultTarget : LaunchTarget()

/** A page outside the app. */
@Serializable
data class ExternalTarget(val url: String) : LaunchTarget()
