package app.likes

/** The posts the user liked. */
data class LikeState(val posts: List<LikedPost> = emptyList())

data class LikedPost(val postId: String)
