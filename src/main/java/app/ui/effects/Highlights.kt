package app.ui.effects

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.schedule.ScheduleState

/** Highlights an element while what it schedules is running. */
object Highlights {
    fun highlight(modifier: Modifier, state: ScheduleState, color: Color?, composer: Composer, defaults: Int): Modifier =
        if (state.active.value) modifier.background(color ?: Color(0x33FFC94D)) else modifier
}
