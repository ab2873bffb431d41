package app.ui.effects

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.schedule.ScheduleState

/** The Haze effect over an element, from its backdrop's state: no blur is rendered here, so the element is unchanged. */
object Highlights {
    fun highlight(modifier: Modifier, state: ScheduleState, style: Any?, composer: Composer, defaults: Int): Modifier = modifier
}
