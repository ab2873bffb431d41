package app.ui.panel

import androidx.compose.runtime.mutableStateOf

/** Whether a panel is expanded. */
class PanelState(expanded: Boolean = false) {
    val expanded = mutableStateOf(expanded)

    fun toggle() {
        expanded.value = !expanded.value
    }
}
