/*
 * Adds two PaddingValues edge by edge. Start and end are resolved against the current layout
 * direction, so the sum is correct in both left-to-right and right-to-left layouts.
 */
package insets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection

/** Both paddings added side by side. */
@Composable
fun combinePadding(first: PaddingValues, second: PaddingValues): PaddingValues {
    // This composition local is why the function must be composable. For example, a start of 8dp
    // plus a start of 4dp gives 12dp on whichever side start falls.
    val direction = LocalLayoutDirection.current
    return PaddingValues(
        start = first.calculateStartPadding(direction) + second.calculateStartPadding(direction),
        top = first.calculateTopPadding() + second.calculateTopPadding(),
        end = first.calculateEndPadding(direction) + second.calculateEndPadding(direction),
        bottom = first.calculateBottomPadding() + second.calculateBottomPadding(),
    )
}
