package app.settings

/** A setting's switch: its title and whether it is on. */
data class SwitchState(val title: String, val checked: Boolean)

/** A source that repositories can come from: its name and the providers to choose from. */
data class RepositoryProviderFactory(val name: String, val providers: List<String>)

/** A section of a settings dialog: its title and the destinations it opens. */
data class DialogNavState(val title: String, val destinations: List<String>)
