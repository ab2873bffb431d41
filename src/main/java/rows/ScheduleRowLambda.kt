package rows

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat3.DecisionItem
import app.chat3.RichTextStyle
import tabs.Tab

/** The chat sheet's content (kind 15): the refusal's reason, or the picked answer at its page. */
fun ScheduleRowLambda(message: MutableState<*>, refusal: MutableState<*>, page: MutableState<Tab>, kind: Int): @Composable ColumnScope.() -> Unit = {
    val refused = refusal.value as? DecisionItem
    val answer = message.value as? RichTextStyle
    val text = refused?.reason ?: answer?.let { if (page.value == Tab.Pages) it.message else it.prompt } ?: ""
    Text(text, Modifier.padding(16.dp))
}
