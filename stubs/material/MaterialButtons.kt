// Stand-ins for two material3 composables under invented names, as the merged content lambda
// (app.compose.ComposableLambdaAdapter kinds 1 and 2) calls them: the date picker's year button (ButtonRow) and a box
// sized by default dimensions with overrides (applyDimensions).
package material

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composable.compose

/** A box's default size, in dp. */
data class DimensionConfig(val width: Float, val height: Float)

/** What a box's default size is scaled by. */
data class DimensionOverrides(val scale: Float)

object ButtonComposables {
    /** The year [year] as a button in the picker's colours; a click hands it to [onSelect]. */
    @JvmStatic
    fun ButtonRow(modifier: Modifier, year: Int, onSelect: Function1<*, *>, colors: DatePickerColors, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        compose(composer) { TextButton({ (onSelect as (Int) -> Any?)(year) }, modifier) { Text("$year", color = colors.yearContentColor) } }
    }
}

object DimensionDefaults {
    /** A box of [config]'s size scaled by [overrides], showing [value]. */
    @JvmStatic
    fun applyDimensions(overrides: DimensionOverrides, modifier: Modifier, config: DimensionConfig, value: Int, composer: Composer, changed: Int) {
        compose(composer) { Box(modifier.size((config.width * overrides.scale).dp, (config.height * overrides.scale).dp)) { Text("$value") } }
    }
}
