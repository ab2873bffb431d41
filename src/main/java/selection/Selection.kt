package selection

/** The selected index among [items]. */
data class Selection(val selectedIndex: Int, val items: List<*>) {
    /** A text selection from [start] to [end]: its two anchors are the items. */
    constructor(start: AnchorInfo, end: AnchorInfo, handlesCrossed: Boolean) : this(if (handlesCrossed) 1 else 0, listOf(start, end))

    val handlesCrossed: Boolean get() = selectedIndex == 1
}
