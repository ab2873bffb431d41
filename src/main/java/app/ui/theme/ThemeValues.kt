package app.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode
import app.tasks.serializers.SerializerProvider
import app.ui.scheme.ThemeColors
import app.ui.style.LocalThemeVariant
import app.ui.style.ThemeVariant

/** The theme mode in force: the one the screen gives, else the system's (previews always standard). */
@Composable
fun currentThemeVariant(): ThemeVariant = LocalThemeVariant.current ?: when {
    LocalInspectionMode.current -> ThemeVariant.STANDARD
    isSystemInDarkTheme() -> ThemeVariant.LIGHTS_OUT
    else -> ThemeVariant.STANDARD
}

/** The colour set of the theme mode in force: the light set (factory index 19) or the lights-out one (21). */
@Composable
fun appColors(): ThemeColors = SerializerProvider(if (currentThemeVariant() == ThemeVariant.LIGHTS_OUT) 21 else 19).invoke() as ThemeColors

@Composable
fun appTypography(): ThemeTypography = SerializerProvider(13).invoke() as ThemeTypography

@Composable
fun appShapes(): ThemeShapes = SerializerProvider(14).invoke() as ThemeShapes
