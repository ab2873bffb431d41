package app.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.model.OptionGroup
import app.modes.OptionSelection
import composable.compose

/** The items of the mode and option menus. */
object MenuComponents {
    fun MenuItem(label: String, onClick: () -> Unit, composer: Composer, changed: Int) = compose(composer) {
        DropdownMenuItem(text = { Text(label) }, onClick = onClick)
    }

    /** The group's options, the selected one marked; choosing one hands it to [onSelect]. With [compact], no title. */
    fun OptionPicker(group: OptionGroup, onSelect: (Any?) -> Any?, selection: OptionSelection, compact: Boolean, modifier: Modifier?, composer: Composer, changed: Int) =
        compose(composer) {
            Column(modifier ?: Modifier) {
                if (!compact) Text(group.title)
                for (option in group.options) {
                    DropdownMenuItem(
                        text = { Text(option) },
                        onClick = { onSelect(option) },
                        leadingIcon = { RadioButton(option == selection.option, null) },
                    )
                }
            }
        }
}
