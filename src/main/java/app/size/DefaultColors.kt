package app.size

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.label.LabelColors

/** A label's colours in the theme: the surface variant and the text on it. */
@Composable
fun createDefaultColors() = LabelColors(MaterialTheme.colorScheme.surfaceVariant, MaterialTheme.colorScheme.onSurfaceVariant)
