package modifiers

import androidx.compose.ui.Modifier

/** The modifier with [transform] of [value] applied, or unchanged when there is no value. */
fun <T : Any> Modifier.thenIfNotNull(value: T?, transform: Modifier.(T) -> Modifier): Modifier =
    if (value == null) this else transform(value)
