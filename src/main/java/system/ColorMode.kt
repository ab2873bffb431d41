/*
 * Maps the system's dark-theme setting to a ColorMode, DARK or LIGHT.
 */
package system

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import design.ColorMode

@Composable
fun currentColorMode(): ColorMode = if (isSystemInDarkTheme()) ColorMode.DARK else ColorMode.LIGHT
