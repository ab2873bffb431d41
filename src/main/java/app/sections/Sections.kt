package app.sections

/** A list of titled sections (DispatchLambda kind 0 lays them out as lazy-list items). */
class SectionListState(val sections: List<Section>)

/** A section: its title item, when it has one, then its entries. */
class Section(val title: String?, val entries: List<Any?>?)

/** An entry that runs an action when clicked. */
class ActionEntry(val title: String)

/** An entry that shows a text. */
typealias TextEntry = content.TextContent

/** A row of an item list (DispatchLambda kind 10). */
class ListItem(val title: String)
