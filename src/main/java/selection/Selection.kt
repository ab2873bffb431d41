package selection

/** The selected index among [items]. */
data class Selection(val selectedIndex: Int, val items: List<*>)
