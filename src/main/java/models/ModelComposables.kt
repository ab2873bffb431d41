/*
 * Draws a chip row of model names under the top bar, with the chip equal to state.selected marked,
 * and supplies the fade the row enters with.
 */
package models

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import blur.BlurState
import composable.compose
import selector.ModelState

object ModelComposables {
    /** A chip per model below the top bar, the picked one selected; picking a model sends its name to [onEvent]. */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic
    fun modelSelector(state: ModelState?, backdrop: BlurState, modifier: Modifier, onEvent: Function1<*, *>, composer: Composer, changed: Int) =
        compose(composer) {
            // The 56dp top padding keeps the row clear of the top bar.
            Row(modifier.padding(top = 56.dp)) {
                // A null state or a null models list leaves the row empty. onEvent is cast
                // unchecked, so it must take the model as its argument.
                state?.models?.forEach { model ->
                    FilterChip(model == state.selected, { (onEvent as (Any?) -> Unit)(model) }, { Text(model) })
                }
            }
        }

    @JvmStatic
    fun enterTransition(): EnterTransition = fadeIn()
}
