package sheettheme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** The colours of the chat's sheets: the theme's. */
@Composable
fun sheetColors(): ColorScheme = MaterialTheme.colorScheme
