package app.horizontal

/** The items of a horizontal row, by label. */
data class HorizontalItemState(val items: List<String>)
