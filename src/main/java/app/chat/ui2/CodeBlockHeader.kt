package app.chat.ui2

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A code block's header: its [title] or [language], and the button that copies the code. */
@Composable
fun CodeBlockHeader(title: String?, language: String?, onCopy: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(start = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(title ?: language ?: "", Modifier.weight(1f))
        TextButton(onCopy) { Text("Copy") }
    }
}
