package app.ui.lambdas

/** The items a grid screen shows. */
data class ItemsState(val items: List<Any?>)

/** The grid screen's model: a tapped item is opened through [open]. */
class ItemsScreenModel(private val open: (Any?) -> Unit) {
    fun onItemClicked(item: Any?) = open(item)
}
