package app.screens

/** The actions screen's state: the section it shows (none before it loads), with its title and entries. */
data class ActionsScreenState(val section: Section? = null) {
    data class Section(val title: String, val entries: List<Entry>)

    data class Entry(val id: String, val title: String)
}
