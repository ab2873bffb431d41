/*
 * Builds the settings screen: a list of labelled rows, each opening a settings screen when tapped,
 * with back closing it. The component starts its rows from the fixed list at once, then asks
 * tasksEnabled on a coroutine and, if it says yes, appends a Tasks row. The composable collects
 * that row flow, so the extra button appears once the check finishes. Taps and back go straight to
 * the open and close callbacks the component was built with.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TextButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import com.arkivanov.decompose.ComponentContext
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import component.ScreenComponent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import navigation.AppearanceScreen
import navigation.CustomizeScreen
import navigation.PrivacySettingsScreen
import navigation.RecentlyDeletedScreen
import navigation.Screen
import navigation.SharedLinksScreen
import navigation.TasksScreen

/** The settings: a row for each settings screen, which [open]s it; Tasks while [tasksEnabled] says so. */
class SettingsListComponent(
    componentContext: ComponentContext,
    tasksEnabled: suspend () -> Boolean,
    private val open: (Screen) -> Unit,
    mainContext: CoroutineContext,
    private val close: () -> Unit,
) : ComponentContext by componentContext, ScreenComponent {
    /**
     * Starts from the five fixed rows so the screen has buttons before the tasks check returns;
     * only the init coroutine replaces this value.
     */
    private val mutableRows = MutableStateFlow(ROWS)
    val rows: StateFlow<List<Pair<String, Screen>>> = mutableRows

    init {
        // This scope is tied to the component's lifecycle, so the check is cancelled if the
        // component is destroyed first; on false the list stays at five rows.
        coroutineScope(mainContext).launch { if (tasksEnabled()) mutableRows.value = ROWS + ("Tasks" to TasksScreen) }
    }

    fun onRowClicked(screen: Screen) = open(screen)

    fun onBack() = close()

    companion object {
        // The order here is the order of the buttons on screen, with Tasks, when added, last.
        val ROWS = listOf(
            "Customize" to CustomizeScreen, "Privacy" to PrivacySettingsScreen, "Appearance" to AppearanceScreen,
            "Shared links" to SharedLinksScreen, "Recently deleted" to RecentlyDeletedScreen,
        )
    }
}

/** The settings screen: its rows, one button each. */
@Composable
fun SettingsListContent(component: SettingsListComponent) {
    val rows = component.rows.collectAsState()
    SettingsScaffold("Settings", component::onBack) { padding ->
        Column(Modifier.padding(padding)) {
            // Recomposes when the Tasks row is appended, adding a sixth button.
            rows.value.forEach { (label, screen) -> TextButton({ component.onRowClicked(screen) }) { Text(label) } }
        }
    }
}
