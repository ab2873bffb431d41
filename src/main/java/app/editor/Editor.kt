/*
 * Edits one text that caller-supplied functions load and save. EditorComponent starts loading as
 * soon as it is built and holds the load state in a state flow. It replaces the loaded text on
 * each change and hands the current text to save on request. The composables read that state and
 * call back into the component.
 */
package app.editor

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.AppTextField
import app.compose.ComposeLambda
import app.loading.LoadState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The text being edited. */
data class EditorData(val text: String)

/** A text loaded by [load], edited, and handed to [save]; loading failed leaves it [LoadState.Failed]. */
class EditorComponent(private val scope: CoroutineScope, load: suspend () -> EditorData, private val save: suspend (EditorData) -> Unit) {
    private val mutableState = MutableStateFlow<LoadState>(LoadState.Loading)
    val state: StateFlow<LoadState> = mutableState

    init {
        // runCatching catches every Throwable from load, so any failure ends in Failed rather than
        // reaching the scope.
        scope.launch { mutableState.value = runCatching { LoadState.Loaded(load()) }.getOrElse { LoadState.Failed } }
    }

    fun onTextChange(text: String) {
        // Edits made before the load finishes or after it fails are dropped, so Loading or Failed
        // never turns into Loaded here.
        if (state.value is LoadState.Loaded) mutableState.value = LoadState.Loaded(EditorData(text))
    }

    fun onSaveClicked() {
        // Nothing is saved unless the text has loaded. Each click launches its own save, so quick
        // repeated clicks can run saves side by side.
        val data = (state.value as? LoadState.Loaded)?.data as? EditorData ?: return
        scope.launch { save(data) }
    }
}

/** The editor's bar: its [title] and save. */
@Composable
fun EditorHeader(title: String?, onSave: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title ?: "Edit", Modifier.weight(1f), style = MaterialTheme.typography.titleMedium)
        TextButton(onSave) { Text("Save") }
    }
}

@Composable
fun EditorContent(data: EditorData, component: EditorComponent, modifier: Modifier = Modifier) =
    AppTextField(data.text, component::onTextChange, modifier.padding(16.dp), maxLines = 10, minLines = 3)

/** The editor sheet: its header and body are ComposeLambda kind 15. */
@Composable
fun EditorSheet(component: EditorComponent) {
    val state = component.state.collectAsState()
    ComposeLambda(15, component, state).invoke(null, currentComposer, 0)
}
