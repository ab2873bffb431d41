package app.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.chat3.ChatMessage
import composable.compose

/** A message's action in the message list: a button that runs [onClick]; off when [enabled] is false. */
object MessageActions {
    fun MessageActionItem(scope: LazyItemScope, message: ChatMessage, onClick: () -> Unit, modifier: Modifier, enabled: Boolean, composer: Composer, changed: Int, defaults: Int) =
        compose(composer) {
            TextButton(onClick, modifier, enabled) { Text(if (message.response != null) "Copy" else "Retry") }
        }
}
