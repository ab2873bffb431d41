package bodies

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import composable.compose
import models.PanelModel

/**
 * The body of a panel card (kind 9): the model's title, and its text while [state] holds true (the card is open).
 * Called as the card's ColumnScope content (scope, composer, changed).
 */
class BodyContent(private val kind: Int, private val model: PanelModel, private val state: MutableState<*>) :
    Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        compose(composer as Composer) {
            Text(model.title)
            if (state.value == true) Text(model.text)
        }
        return Unit
    }
}
