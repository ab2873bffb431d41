package messages

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composable.compose

/** The chat list's plain items. */
object MessageItems {
    /** A line of text in the list, such as a section's title. */
    @JvmStatic
    fun textItem(text: String?, composer: Composer, changed: Int) = compose(composer) {
        Text(text ?: "", Modifier.fillMaxWidth().padding(vertical = 8.dp), style = MaterialTheme.typography.titleSmall)
    }
}
