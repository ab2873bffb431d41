package app.customize

import ai.x.grok.R
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import runtime.ComposerImpl

/** The chat's own Customize slot: its button, while customization is on, opens the sheet, drawn while it is open. */
@Composable
fun CustomizeSlot(customization: CustomizePresetsViewModel) {
    if (customization.state.collectAsState().value.isEnabled) {
        TextButton(customization::openCustomize) { Text(stringResource(R.string.customize_title)) }
    }
    customization.customizeSlot.subscribeAsState().value.child?.let {
        CustomizeSheet(it.instance, Modifier, ComposerImpl.wrap(currentComposer), 0, 0)
    }
}
