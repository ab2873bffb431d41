package app.components

import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A text field with its [label] above and [placeholder] while empty. */
@Composable
fun AppTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    maxLines: Int = 1,
    minLines: Int = 1,
) = OutlinedTextField(
    value, onValueChange, modifier,
    label = label?.let { { Text(it) } },
    placeholder = placeholder?.let { { Text(it) } },
    singleLine = maxLines == 1,
    maxLines = maxLines,
    minLines = minLines,
)
