package details

/** An event of the details screen. */
interface DetailsEvent

/** An action taken on the details screen. */
interface DetailsAction

/** The details screen's state: its rows, and whether all of them show or only the first. */
data class DetailsState(val content: Content, val expanded: Boolean) {
    data class Content(val items: List<String>)
}

/** A row of the details list was tapped. */
data class RowTapped(val item: String) : DetailsEvent

/** The details screen's model: its events go to [handle]. */
class DetailsModel(private val handle: (DetailsEvent) -> Unit) {
    fun onEvent(event: DetailsEvent) = handle(event)
}
