package com.x.thrift.onboarding.injections.thriftjava

import kotlinx.serialization.Serializable as f_2

/**
 * User follow prompt
 */
@f_2
data class UserFollowPrompt(
    /**
     * An Id of the user to suggest to follow.
     */
    val userId: Long = 0L,
    /**
     * Denotes whether to show location. Nullable
     */
    val displaysLocation: Boolean? = null,
    /**
     * Denotes whether to show the follower and following count. Nullable
     */
    val displaysFollowerFollowingCount: Boolean? = null,
    /**
     * The users that this user follows. Nullable
     */
    val followedUserIds: List<Long>? = null,
    /**
     * Interest text. Nullable
     */
    val interestsText: RichText? = null,
    /**
     * Detail text. Nullable
     */
    val detailText: RichText? = null,
    /**
     * Entries to callback when this item is being rendered. Nullable
     */
    val impressionCallbacks: List<Callback>? = null,
    /**
     * User info for dismissal. Nullable
     */
    val dismissInfo: DismissInfo? = null,
    /**
     * Required
     */
    val clientEventInfo: ClientEventInfo
)
