package app.preferences

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.compose.ComposeLambda
import app.settings.SettingsScaffold
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import component.ScreenComponent
import grok_api_v2.UserSettingsClient
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The three privacy switches, in the order the screen shows them. */
data class PrivacyOptions(val first: Boolean = true, val second: Boolean = true, val third: Boolean = true)

/** The first switch is for a signed-in account only. */
data class PrivacySettingsState(val isFirstOptionVisible: Boolean = false, val options: PrivacyOptions = PrivacyOptions())

/**
 * The privacy settings: each switch is kept in the user's settings (under [optionKeys]; a missing key is on), and the
 * two link rows open the privacy policy and the terms.
 */
class PrivacySettingsComponent(
    componentContext: ComponentContext,
    private val settings: UserSettingsClient,
    isSignedIn: Boolean,
    private val openLink: (String) -> Unit,
    mainContext: CoroutineContext,
    private val close: () -> Unit,
) : ComponentContext by componentContext, ScreenComponent {
    private val mutableState = MutableStateFlow(PrivacySettingsState(isFirstOptionVisible = isSignedIn))
    val state: StateFlow<PrivacySettingsState> = mutableState
    private val scope = coroutineScope(mainContext)

    init {
        scope.launch {
            val stored = runCatching { settings.getUserSettings().preferences }.getOrNull().orEmpty()
            val values = optionKeys.map { stored[it] as? Boolean ?: true }
            mutableState.update { it.copy(options = PrivacyOptions(values[0], values[1], values[2])) }
        }
    }

    /** Sets switch [index] (0 to 2) and stores it. */
    fun onOptionChanged(index: Int, enabled: Boolean) {
        mutableState.update {
            val options = it.options
            it.copy(options = when (index) { 0 -> options.copy(first = enabled); 1 -> options.copy(second = enabled); else -> options.copy(third = enabled) })
        }
        scope.launch { settings.setUserSettings(mapOf(optionKeys[index] to enabled)) }
    }

    /** Opens link [index]: 0 the privacy policy, 1 the terms. */
    fun onLinkClicked(index: Int) = openLink(links[index])

    fun onBack() = close()

    companion object {
        val optionKeys = listOf("improve_model", "personalize_responses", "share_usage_data")
        val links = listOf("https://assistant.example/legal/privacy-policy", "https://assistant.example/legal/terms")
    }
}

/** Sets the switch its [kind] names (0 to 2). */
class ToggleChange(private val component: PrivacySettingsComponent, val kind: Int) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) = component.onOptionChanged(kind, enabled)
}

/** Opens the link its [kind] names: 4 the privacy policy, 5 the terms. */
class SettingsAction(private val component: PrivacySettingsComponent, val kind: Int) : () -> Unit {
    override fun invoke() = component.onLinkClicked(kind - 4)
}

object SettingsLinkLabels {
    const val first = "Privacy policy"
    const val second = "Terms of service"
}

@Composable
fun SettingsLinkRow(label: String, modifier: Modifier = Modifier) = Row(modifier) { Text(label) }

/** The privacy settings screen: its switches and links are ComposeLambda kind 16. */
@Composable
fun PrivacySettingsContent(component: PrivacySettingsComponent) {
    val state = component.state.collectAsState()
    SettingsScaffold("Privacy", component::onBack) { ComposeLambda(16, component, state).invoke(it, currentComposer, 0) }
}
