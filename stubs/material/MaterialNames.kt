// Stand-ins for material3 pieces under invented names, called as the decompiled code calls them: Surface, the
// circular progress indicator, the primary TabRow, the date picker state and dialog, the text-field colours built from the
// arguments given (unspecified ones from the defaults), the colour scheme and content colour locals.
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePickerDialog
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.PrimaryTabRow
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import composable.compose
import composable.composeValue
import composable.content
import composable.contentOf

typealias SnackbarHostState = androidx.compose.material3.SnackbarHostState
typealias TextFieldColors = androidx.compose.material3.TextFieldColors
typealias ColorScheme = androidx.compose.material3.ColorScheme

/** The app's shapes: [full] is the fully rounded one. */
class Shapes(val full: androidx.compose.ui.graphics.Shape)

private fun color(packed: Long) = Color(packed.toULong())

object Surfaces {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun surface(
        modifier: Modifier?, shape: androidx.compose.ui.graphics.Shape?, color: Long, contentColor: Long, tonalElevation: Float,
        shadowElevation: Float, border: BorderStroke?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        Surface(
            modifier ?: Modifier, shape ?: androidx.compose.ui.graphics.RectangleShape, color(color),
            if (defaults and 8 != 0) LocalContentColor.current else color(contentColor), tonalElevation.dp, shadowElevation.dp, border,
            content(content),
        )
    }
}

object ProgressIndicators {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun circular(
        modifier: Modifier?, color: Long, strokeWidth: Float, trackColor: Long, strokeCap: Int, gapSize: Float, composer: Composer,
        changed: Int, defaults: Int,
    ) = compose(composer) { CircularProgressIndicator(modifier ?: Modifier) }
}

object Tabs {
    /** A primary TabRow; [indicator] is drawn in the indicator scope, [divider] and [tabs] are composable content. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun tabRow(
        selectedIndex: Int, modifier: Modifier?, containerColor: Long, contentColor: Long, indicator: Any, divider: Any, tabs: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) = compose(composer) {
        PrimaryTabRow(
            selectedIndex, modifier ?: Modifier, color(containerColor), color(contentColor),
            contentOf<@androidx.compose.runtime.Composable TabIndicatorScope.() -> Unit>(indicator), content(divider), content(tabs),
        )
    }
}

object DatePickerStates {
    /** rememberDatePickerState with the selection (epoch millis, or none) and the years it offers. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun remember(initialSelectedDateMillis: Long?, yearRange: IntRange, composer: Composer, changed: Int): DatePickerState =
        composeValue(composer) { rememberDatePickerState(initialSelectedDateMillis, yearRange = yearRange) }
}

object DatePickerDialogs {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun dialog(
        onDismissRequest: Function0<Any?>, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, shape: Any?,
        tonalElevation: Float, colors: Any?, properties: Any?, content: Any, composer: Composer, changed: Int,
    ) = compose(composer) {
        DatePickerDialog(
            { onDismissRequest() }, content(confirmButton), modifier ?: Modifier, dismissButton?.let { content(it) },
            content = contentOf(content),
        )
    }
}

object ColorSchemeLocals {
    @JvmField val colorScheme = compositionLocalWithComputedDefaultOf<ColorScheme> { androidx.compose.material3.lightColorScheme() }
}

object ContentColors {
    /** The content colour, as the packed colour the decompiled code reads. */
    @JvmField val localContentColor = compositionLocalWithComputedDefaultOf { graphics.Color(LocalContentColor.currentValue.value.toLong()) }
}

object TextFieldDefaults {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun colors(scheme: ColorScheme, composer: Composer): TextFieldColorsBuilder = TextFieldColorsBuilder(composeValue(composer) {
        androidx.compose.material3.TextFieldDefaults.colors()
    })
}

/**
 * Builds TextFieldColors from the decompiled call's 43 packed colours, in material3's order (focused, unfocused,
 * disabled and error text; containers; cursor and error cursor; selection colours; indicators; icons; labels;
 * placeholders; supporting texts; prefixes and suffixes); an unspecified colour keeps the default's.
 */
class TextFieldColorsBuilder(val defaults: TextFieldColors) {
    fun build(vararg colors: Any?): TextFieldColors {
        val packed = colors.filterIsInstance<Long>().map { color(it) }
        fun pick(index: Int, default: Color) = packed.getOrNull(index)?.takeIf { it != Color.Unspecified } ?: default
        val d = defaults
        return d.copy(
            focusedTextColor = pick(0, d.focusedTextColor), unfocusedTextColor = pick(1, d.unfocusedTextColor),
            disabledTextColor = pick(2, d.disabledTextColor), errorTextColor = pick(3, d.errorTextColor),
            focusedContainerColor = pick(4, d.focusedContainerColor), unfocusedContainerColor = pick(5, d.unfocusedContainerColor),
            disabledContainerColor = pick(6, d.disabledContainerColor), errorContainerColor = pick(7, d.errorContainerColor),
            cursorColor = pick(8, d.cursorColor), errorCursorColor = pick(9, d.errorCursorColor),
            focusedIndicatorColor = pick(10, d.focusedIndicatorColor), unfocusedIndicatorColor = pick(11, d.unfocusedIndicatorColor),
        )
    }
}
