package app.ui.state

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable

/** A thematic break: a divider across the answer. */
@Composable
fun rememberBreakState() = HorizontalDivider()
