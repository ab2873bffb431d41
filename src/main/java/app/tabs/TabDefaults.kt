/*
 * Holds the one icon size that tabs use.
 */
package app.tabs

import androidx.compose.ui.unit.dp

object TabDefaults {
    val IconSize = 24.dp
}
