package app.appearance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ComposeLambda
import app.settings.SettingsScaffold
import app.ui.style.ThemeVariant
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import component.ScreenComponent
import grok_api_v2.UserSettingsClient
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The appearance settings: the chosen theme mode, kept in the user's settings under [THEME_KEY]; the stored or chosen
 * mode is [applied], the one the screens are drawn in.
 */
class AppearanceViewModel(
    componentContext: ComponentContext,
    private val settings: UserSettingsClient,
    mainContext: CoroutineContext,
    private val close: () -> Unit,
    private val applied: MutableStateFlow<ThemeVariant?> = MutableStateFlow(null),
) : ComponentContext by componentContext, ScreenComponent {
    private val mutableTheme = MutableStateFlow(ThemeVariant.STANDARD)
    val theme: StateFlow<ThemeVariant> = mutableTheme
    private val scope = coroutineScope(mainContext)
    private var chosen = false

    init {
        scope.launch {
            storedTheme(settings)?.takeIf { !chosen }?.let {
                mutableTheme.value = it
                applied.value = it
            }
        }
    }

    fun onThemeSelected(variant: ThemeVariant) {
        chosen = true
        mutableTheme.value = variant
        applied.value = variant
        scope.launch { settings.setUserSettings(mapOf(THEME_KEY to variant.name)) }
    }

    fun onBack() = close()

    companion object {
        const val THEME_KEY = "theme"

        /** The theme mode saved in [settings] under [THEME_KEY]; null where none is, or they can't be read. */
        suspend fun storedTheme(settings: UserSettingsClient): ThemeVariant? {
            val stored = runCatching { settings.getUserSettings().preferences?.get(THEME_KEY) }.getOrNull()
            return ThemeVariant.entries.firstOrNull { it.name == stored }
        }
    }
}

/** Chooses the theme its [kind] (3) names the call for: the one given. */
class ThemeSelection(private val viewModel: AppearanceViewModel, val kind: Int) : (ThemeVariant) -> Unit {
    override fun invoke(variant: ThemeVariant) = viewModel.onThemeSelected(variant)
}

/** One chip per theme mode; the [selected] one is marked. */
@Composable
fun RowScope.ThemePicker(onSelect: (ThemeVariant) -> Unit, selected: ThemeVariant) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        ThemeVariant.entries.forEach { variant ->
            FilterChip(variant == selected, { onSelect(variant) }, { Text(if (variant == ThemeVariant.STANDARD) "Standard" else "Lights out") })
        }
    }
}

/** The appearance screen: the theme row, whose picker is ComposeLambda kind 21. */
@Composable
fun AppearanceContent(viewModel: AppearanceViewModel) {
    val theme = viewModel.theme.collectAsState()
    SettingsScaffold("Appearance", viewModel::onBack) { padding ->
        Row(Modifier.fillMaxWidth().padding(padding).padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("Theme", Modifier.weight(1f))
            ComposeLambda(21, viewModel, theme.value).invoke(this, currentComposer, 0)
        }
    }
}
