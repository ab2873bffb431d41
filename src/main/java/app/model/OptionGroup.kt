package app.model

/** A group of options of which one can be chosen. */
data class OptionGroup(val title: String, val options: List<String>)
