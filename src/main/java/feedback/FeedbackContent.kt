/*
 * Draws the feedback sheet: the question above five buttons labelled 1 to 5, each handing its
 * score to onSubmit.
 */
package feedback

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ai.x.grok.R
import composable.compose

/** The feedback sheet's content (kind 0): its question, and a score from 1 to 5 to hand to [onSubmit]. */
class FeedbackContent(val onSubmit: (Int) -> Unit, val kind: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        compose(composer as Composer) {
            // Puts 16 dp of padding around the content and 8 dp between the question and the
            // button row.
            Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(stringResource(R.string.livedata_feedback_question))
                // The buttons sit 4 dp apart in a single row, in score order from 1 to 5.
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    // Each button captures its own loop value, so tapping the third one calls
                    // onSubmit(3).
                    for (score in 1..5) TextButton({ onSubmit(score) }) { Text("$score") }
                }
            }
        }
        return Unit
    }
}
