package formatting

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import composable.compose

object FormatText {
    /** [template], filled with [args] when there are any, read out as [description]. */
    fun show(template: String, description: String, composer: Composer, args: Array<Any?>) = compose(composer) {
        Text(if (args.isEmpty()) template else template.format(*args), Modifier.semantics { contentDescription = description })
    }
}
