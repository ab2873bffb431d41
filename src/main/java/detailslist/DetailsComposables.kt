package detailslist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composable.compose
import details.RowTapped

object DetailsComposables {
    /** The rows of the details, all of them when [expanded], else the first; tapping one sends [RowTapped]. */
    @JvmStatic
    fun DetailsList(items: List<String>, expanded: Boolean, modifier: Modifier?, onEvent: (Any?) -> Any?, composer: Composer, changed: Int) =
        compose(composer) {
            Column(modifier ?: Modifier) {
                for (item in if (expanded) items else items.take(1)) Text(item, Modifier.clickable { onEvent(RowTapped(item)) })
            }
        }
}
