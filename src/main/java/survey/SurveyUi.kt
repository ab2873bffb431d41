package survey

/** A survey as the chat shows it: its title, its experiment name and its items, none answered yet. */
data class SurveyUi(val title: String, val name: String, val items: List<Any>)

enum class TextSize { UNSPECIFIED, SMALL, MEDIUM, LARGE }

enum class ThumbDirection { UP, DOWN }

data class LikertValue(val id: String, val label: String)

data class ThumbValue(val id: String, val direction: ThumbDirection)

data class TextItem(val id: String, val answered: Boolean, val type: String, val placeholder: String, val size: TextSize)

data class LikertItem(val id: String, val answered: Boolean, val type: String, val labels: List<String>, val values: List<LikertValue>)

data class ThumbsItem(val id: String, val type: String, val values: List<ThumbValue>, val answered: Boolean)
