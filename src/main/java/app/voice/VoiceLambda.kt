/*
 * One Function1 whose behaviour depends on mode. Mode 0 stamps a VoiceSessionState with the
 * current request time and the selected voice, mode 1 sets an accessibility label, and any other
 * mode renames matching posts in a LikeState. The argument must be of the type its mode expects,
 * or the cast throws.
 */
package app.voice

import app.likes.LikeState
import app.ui.accessibility.AccessibilityNode
import app.ui.accessibility.setAccessibilityLabel

class VoiceLambda(val key: String?, val value: String?, val mode: Int) : Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? {
        return when (mode) {
            // key becomes selectedVoiceName, and a null key gives an empty name; value must be a
            // non-null String.
            0 -> (it as VoiceSessionState).copy(
                timestamps = it.timestamps.copy(
                    requestedAt = (System.currentTimeMillis()).toLong(),
                ),
                selectedVoiceCopyId = (value as String),
                selectedVoiceName = key ?: "",
            )
            1 -> {
                setAccessibilityLabel("$key, $value", it as AccessibilityNode)
                Unit
            }
            else -> {
                val currentLikeState = it as LikeState
                currentLikeState.copy(
                    posts = currentLikeState.posts.map { post ->
                        if (post.postId == key) post.copy(postId = value as String) else post
                    },
                )
            }
        }
    }
}
