package appstate

import androidx.compose.runtime.ProvidableCompositionLocal

/** The theme mode under the name the Java screens use; theme.CodeMode's values are its values. */
interface CodeMode

object ThemeDetector {
    @JvmField
    val modeKey: ProvidableCompositionLocal<theme.CodeMode?> = theme.ThemeDetector.LocalCodeMode
}
