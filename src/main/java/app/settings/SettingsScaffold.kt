package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.ComposeLambda

/** The column a settings form lays its rows out in. */
class SettingsContainerScope(column: ColumnScope) : ColumnScope by column

/** A form's rows in a column, with the form's scope (ComposeLambda kind 28 for the profile). */
@Composable
fun SettingsContainer(modifier: Modifier = Modifier, content: ComposeLambda) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) { content.invoke(SettingsContainerScope(this), currentComposer, 0) }
}

/** A settings screen: a bar with back and the [title], and the [body] in the padding the bar leaves. */
@Composable
fun SettingsScaffold(title: String, onBack: () -> Unit, body: @Composable (PaddingValues) -> Unit) {
    Scaffold(
        Modifier.fillMaxSize(),
        topBar = {
            Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                TextButton(onBack) { Text("Back") }
                Text(title, style = MaterialTheme.typography.titleLarge)
            }
        },
        content = body,
    )
}
