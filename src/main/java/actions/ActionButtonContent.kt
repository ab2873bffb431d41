package actions

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The chat's animated action button (kind 3): a button with its label. */
fun ActionButtonContent(kind: Int, label: String, onClick: () -> Unit, enabled: Boolean): @Composable AnimatedVisibilityScope.() -> Unit =
    { Button(onClick, enabled = enabled) { Text(label) } }
