/*
 * Adapts a ComposableLambda to a three-argument function whose argument types depend on kind. Kind
 * 0 treats the arguments as (AnimatedVisibilityScope, Composer, Int). Any other kind treats them
 * as (PaddingValues, Composer, Int) and applies Compose's changed-flag skipping before calling the
 * content.
 */
package app.ui.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import composable.ComposableLambda

// Composable lambda wrapper
class ContentSlotLambda(
    private val content: ComposableLambda,
    private val kind: Int
) : Function3<Any?, Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                // AnimatedVisibilityScope, Composer, Int -> Unit
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Calls the content with the composer and flags 0, so it gets no change
                // information from this caller.
                content.invoke(composer, 0)
            }
            else -> {
                // PaddingValues, Composer, Int -> Unit
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the caller left padding's bits (0x6) empty, the composer is asked whether
                // padding changed: 4 means changed and 2 means same.
                if (changed and 0x6 == 0) {
                    changed = changed or (if (composer.changed(padding)) 4 else 2)
                }
                // Example: with incoming 0x10 and unchanged padding, changed becomes 0x12 and
                // masks to 0x12, so a skipping composer jumps to the group end. If padding
                // changed, changed becomes 0x14 and masks to 0x10, so the content runs.
                if (changed and 0x13 != 0x12 || !composer.skipping) {
                    // Only bits 0xE, padding's state, are forwarded; bits 0x1 and 0x10 are
                    // dropped.
                    content.invoke(padding, composer, changed and 0xE)
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
