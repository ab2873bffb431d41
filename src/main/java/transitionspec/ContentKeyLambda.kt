package transitionspec

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

/** A history row's key (kind 24: its conversation id), or the search list's cross-fade (25). */
class ContentKeyLambda(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        if (kind == 24) (value as history.ConversationTitle).id
        else (value as AnimatedContentTransitionScope<*>).run { fadeIn() togetherWith fadeOut() }
}
