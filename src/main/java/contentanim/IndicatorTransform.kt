package contentanim

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith

/** The connection indicator's change of status (kind 19): the new status fades in over the old. */
class IndicatorTransform(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? = (scope as AnimatedContentTransitionScope<*>).run { fadeIn() togetherWith fadeOut() }
}
