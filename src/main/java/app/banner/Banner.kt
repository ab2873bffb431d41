package app.banner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import app.compose.ComposeLambda
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** What a banner shows: its [title] (null or blank shows the default text), until it is dismissed. */
data class BannerState(val title: String?, val isDismissed: Boolean = false)

/** A dismissible banner. */
class BannerComponent(title: String?) {
    private val mutableState = MutableStateFlow(BannerState(title))
    val state: StateFlow<BannerState> = mutableState

    fun dismiss() {
        mutableState.value = mutableState.value.copy(isDismissed = true)
    }
}

/** The banner until it is dismissed (ComposeLambda kind 9). */
@Composable
fun Banner(component: BannerComponent) {
    val state = component.state.collectAsState()
    if (!state.value.isDismissed) ComposeLambda(9, component, state).invoke(null, currentComposer, 0)
}
