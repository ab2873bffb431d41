package app.feedback

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/** The notice that a list could not be loaded. */
@Composable
fun ErrorMessage(modifier: Modifier?) =
    Text(stringResource(2131821666), (modifier ?: Modifier).fillMaxWidth().padding(24.dp), textAlign = TextAlign.Center)

/** Collects [events] while this is in the composition: the component acts on each as it comes. */
@Composable
fun EventEffect(events: Flow<*>) {
    LaunchedEffect(events) { events.collect() }
}
