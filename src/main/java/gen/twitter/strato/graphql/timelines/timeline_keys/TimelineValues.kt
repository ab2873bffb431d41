package gen.twitter.strato.graphql.timelines.timeline_keys

import kotlinx.serialization.Serializable

// The values that some timeline keys carry.

/** A community timeline narrowed by a filter, when one is set. */
@Serializable
data class CommunityFilteredTimeline(val filterId: Long? = null)

/** The users whose activity on a tweet is shown as its social proof. */
@Serializable
data class TweetSocialProof(val userIds: List<String> = emptyList())

/** The users whose connection to a user is shown as their social proof. */
@Serializable
data class UserSocialProof(val userIds: List<String> = emptyList())

@Serializable
data object CommunitySearchQuery

@Serializable
data object ContentControlsStaticTimeline

@Serializable
data object ContentControlsTimeline

@Serializable
data object SearchQuery
