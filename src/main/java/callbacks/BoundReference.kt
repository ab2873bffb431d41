package callbacks

import app.ui.lambdas.ItemsScreenModel
import details.DetailsEvent
import details.DetailsModel
import references.CallableReference

/** A method of [receiver] taken as a callback: 1 is the grid model's item click, 28 the details model's events. */
class BoundReference(val kind: Int, val receiver: Any?) : CallableReference, (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        1 -> (receiver as ItemsScreenModel).onItemClicked(arg)
        else -> (receiver as DetailsModel).onEvent(arg as DetailsEvent)
    }
}
