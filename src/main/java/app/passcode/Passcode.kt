package app.passcode

import app.settings.ToggleState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/** The panels the passcode screen can show. */
enum class PanelType { BACKDROP, KEYPAD }

/** A request to show a panel. */
data class PanelRequest(val type: PanelType)

/** The passcode screen's state; copy(text) keeps all but the entered text. */
data class PasscodeScreenState(
    val text: String,
    val isError: Boolean,
    val isLoading: Boolean,
    val enteredDigits: Set<Int>,
    val presetEnabled: Boolean,
    val presetDefault: Boolean,
    val panel: PanelRequest?,
    val locked: Boolean,
    val toggles: ToggleState,
    val confirmed: Boolean,
)

/** The passcode screen: its state, changed by compare-and-set (c), and the scope its tasks run in. */
class PasscodeScreenComponent(initial: PasscodeScreenState, val scope: CoroutineScope) {
    val stateFlow = Mf.N0_2(initial)
}

/** Shows a panel on the passcode screen. */
@Suppress("UNUSED_PARAMETER")
class ShowPanelTask(
    private val component: PasscodeScreenComponent,
    private val request: PanelRequest,
    completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = component.stateFlow.update { it.copy(panel = request) }
}
